// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private String displayName;

	public ItemStack(Material type)
	{
		this.type = type;
	}

	/**
	 * Only the display name passes through meta here; Bukkit's meta also holds lore, enchantments
	 * and more.
	 */
	public ItemMeta getItemMeta()
	{
		Meta meta = new Meta();
		meta.displayName = displayName;
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		displayName = meta.getDisplayName();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level)
	{
		enchantments.put(ench, level);
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ItemStack))
		{
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && Objects.equals(displayName, item.displayName) && enchantments.equals(item.enchantments);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(type, displayName, enchantments);
	}

	@Override
	public String toString()
	{
		// Prints TYPE 'name' {enchantments}, unlike Bukkit's ItemStack{TYPE x amount} form; the
		// tests compare this text.
		return type + (displayName == null ? "" : " '" + displayName + "'") + (enchantments.isEmpty() ? "" : " " + enchantments);
	}

	private static class Meta implements ItemMeta {

		private String displayName;

		public String getDisplayName()
		{
			return displayName;
		}

		public void setDisplayName(String name)
		{
			displayName = name;
		}
	}
}
