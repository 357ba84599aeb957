// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only seven of Bukkit's colours exist here.
	 */
	DARK_RED('4'), GOLD('6'), DARK_PURPLE('5'), DARK_AQUA('3'), RED('c'), DARK_GRAY('8'), GRAY('7');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
