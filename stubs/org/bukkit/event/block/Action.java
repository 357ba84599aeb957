// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.event.block;

public enum Action {
	/**
	 * No left-click or PHYSICAL actions, unlike Bukkit.
	 */
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
