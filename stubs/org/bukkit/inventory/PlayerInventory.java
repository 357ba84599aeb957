// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	boolean contains(ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);
}
