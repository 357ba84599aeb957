// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit;

public enum Material {
	/**
	 * Only twelve of Bukkit's materials exist here.
	 */
	STICK, BLAZE_ROD, BOW, ARROW, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_SPADE, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}
