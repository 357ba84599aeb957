/*
 * Builds the two enchanted kits for /tools optools and /tools opkit, each gated by its own
 * permission through the Utilities instance. Every enchantment is added with addUnsafeEnchantment,
 * which skips the usual level cap and item checks, so levels of 9999 and mismatched enchantments
 * such as thorns on a sword are applied as written. optools places four items in the inventory.
 * opkit puts the armour straight into the armour slots and sends only the sword and bow through
 * the inventory. Each method sends one message, based on whether everything it added fitted.
 */
package me.zenvarix.tools.events;

import me.zenvarix.tools.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Enchants {

	/**
	 * One Utilities per Enchants instance, used here only for checkPermissions.
	 */
	Utilities utils = new Utilities();

	@SuppressWarnings("deprecation")
	public void addEnchantedTools(Player player)
	{
		if (utils.checkPermissions(player, "tools.optools"))
		{
			// The pickaxe, axe and shovel receive the same four enchantments, with fortune at 5
			// and the other three at 9999.
			ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE); //creates diamond pick
			pickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 9999); // adds the durability 9999
			pickaxe.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9999);
			pickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9999); //adds the efficiency 9999
			pickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 5); //adds the fortune 5

			ItemStack axe = new ItemStack(Material.DIAMOND_AXE);
			axe.addUnsafeEnchantment(Enchantment.DURABILITY, 9999); // adds the durability 9999
			axe.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9999);
			axe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9999); //adds the efficiency 9999
			axe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 5); //adds the fortune 5

			ItemStack shovel = new ItemStack(Material.DIAMOND_SPADE);
			shovel.addUnsafeEnchantment(Enchantment.DURABILITY, 9999); // adds the durability 9999
			shovel.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9999);
			shovel.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9999); //adds the efficiency 9999
			shovel.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 5); //adds the fortune 5

			// The sword carries every damage enchantment plus fire aspect, knockback, looting 5,
			// and silk touch and thorns, which do not normally apply to swords. The same set is
			// repeated in addOpStuff.
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9999); // adds the sharpness 9999
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9999);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9999);
			sword.addUnsafeEnchantment(Enchantment.DURABILITY, 9999); // adds the durability 9999
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9999);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9999);
			sword.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 5);
			sword.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9999);
			sword.addUnsafeEnchantment(Enchantment.THORNS, 9999);

			// Each addItem runs even after an earlier one failed, because a compound assignment
			// always evaluates its right side. fits ends true only if all four stacks fitted: if
			// three fit and the sword does not, the player gets INVENTORY_FULL and keeps the other
			// three. Any part that did not fit is not placed anywhere.
			boolean fits = player.getInventory().addItem(pickaxe).isEmpty(); ///gives the player the item
			fits &= player.getInventory().addItem(axe).isEmpty();
			fits &= player.getInventory().addItem(shovel).isEmpty();
			fits &= player.getInventory().addItem(sword).isEmpty();
			player.sendMessage(fits ? ChatColor.GOLD + "Tool OpTools added to your inventory!" : Utilities.INVENTORY_FULL);
		}
	}

	@SuppressWarnings("deprecation")
	public void addOpStuff(Player player)
	{
		if (utils.checkPermissions(player, "tools.opkit"))
		{
			// All four armour pieces carry the same six enchantments, each at 9999.
			ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
			helmet.addUnsafeEnchantment(Enchantment.THORNS, 9999);
			helmet.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9999);
			helmet.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9999);
			helmet.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 9999);
			helmet.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9999);
			helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9999);

			ItemStack chestPlate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			chestPlate.addUnsafeEnchantment(Enchantment.THORNS, 9999);
			chestPlate.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9999);
			chestPlate.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9999);
			chestPlate.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 9999);
			chestPlate.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9999);
			chestPlate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9999);

			ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			leggings.addUnsafeEnchantment(Enchantment.THORNS, 9999);
			leggings.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9999);
			leggings.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9999);
			leggings.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 9999);
			leggings.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9999);
			leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9999);

			ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
			boots.addUnsafeEnchantment(Enchantment.THORNS, 9999);
			boots.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9999);
			boots.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9999);
			boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 9999);
			boots.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9999);
			boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9999);

			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9999); // adds the sharpness 9999
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9999);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9999);
			sword.addUnsafeEnchantment(Enchantment.DURABILITY, 9999); // adds the durability 9999
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9999);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9999);
			sword.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 5);
			sword.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9999);
			sword.addUnsafeEnchantment(Enchantment.THORNS, 9999);

			ItemStack bow = new ItemStack(Material.BOW);
			bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 9999);
			bow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 9999);
			bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 9999);
			bow.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 9999);
			bow.addUnsafeEnchantment(Enchantment.DURABILITY, 9999);

			// These setters replace whatever the player was wearing in those slots rather than
			// moving it to the inventory, and the armour is never counted in fits.
			player.getInventory().setHelmet(helmet);
			player.getInventory().setChestplate(chestPlate);
			player.getInventory().setLeggings(leggings);
			player.getInventory().setBoots(boots);
			// As in addEnchantedTools, both stacks are offered even if the first does not fit, and
			// the message reflects only the sword and the bow.
			boolean fits = player.getInventory().addItem(sword).isEmpty();
			fits &= player.getInventory().addItem(bow).isEmpty();
			player.sendMessage(fits ? ChatColor.GOLD + "Tool OpKit added to your inventory!" : Utilities.INVENTORY_FULL);
		}
	}
}
