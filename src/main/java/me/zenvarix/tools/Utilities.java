/*
 * Holds the shared helpers behind the /tools subcommands. It checks permissions and tells the
 * player when access is denied, builds an item of a given material with a coloured display name,
 * and adds that item to the inventory unless an equal stack is already there. It also runs the
 * explode action and prints the help text. The static isHoldingTool is what listeners use to
 * recognise items made by createItem, matching on the display name.
 */
package me.zenvarix.tools;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utilities {

	public static final String INVENTORY_FULL = ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Your inventory is full!";

	/**
	 * Expects args[0] to be "explode". The permission is checked before the arguments are
	 * examined: one argument gets the usage message, and two arguments look up the target by name.
	 */
	public void explode(Player player, String[] args, String permission)
	{
		if (checkPermissions(player, permission))
		{
			if(args.length == 1)
			{
				player.sendMessage(ChatColor.RED + "Not enough argments!");
				player.sendMessage(ChatColor.RED + "Usage: /tools explode <player>");
			}
			else if (args.length == 2 && args[0].equalsIgnoreCase("explode"))
			{
				// Looks up an online player by the given name; null means no player matched.
				Player targetPlayer = player.getServer().getPlayer(args[1]);
				
				if (targetPlayer == null)
				{
					player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Player '" + args[1] + "' wasn't found!");
				}
				else
				{
					// An explosion of power 2.0 is created at the target's position, and then
					// health is set to 0, so the target dies whatever damage the blast dealt.
					targetPlayer.getWorld().createExplosion(targetPlayer.getLocation(), 2.0F);
					targetPlayer.setHealth(0.0);
					player.sendMessage(ChatColor.RED + targetPlayer.getName() + ChatColor.DARK_AQUA + " was blown up!");
				}
			}
		}
		// This check sits outside the permission block, so three or more arguments always get this
		// usage. For example, a player without tools.explode typing "/tools explode a b" receives
		// the denial message and then this one.
		if (args.length >= 3 && args[0].equalsIgnoreCase("explode"))
		{
			player.sendMessage(ChatColor.RED + "To many arguments!");
			player.sendMessage(ChatColor.RED + "Usage: /tools explode <player>");
		}
	}

	public void createAndAddItemToInventory(Material type, String name, Player player, String permission)
	{
		if(checkPermissions(player, permission))
		{
			ItemStack item = createItem(type, name);
			addItemToInventory(item, player);
		}
	}

	/**
	 * Returns the permission result and, when it is false, also sends the denial message, so
	 * callers only branch on the result and never message on denial themselves.
	 */
	public boolean checkPermissions(Player player, String permission)
	{
		if (player.hasPermission(permission))
		{
			return true;
		}
		player.sendMessage(ChatColor.DARK_RED + "You don't have access to that command!");
		return false;
	}

	private ItemStack createItem(Material type, String name)
	{
		ItemStack item = new ItemStack(type);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		
		return item;
	}

	/**
	 * contains(item) looks for a stack equal to the new one, amount included, so the item is not
	 * handed out again while an identical stack is held. addItem returns the leftovers, and an
	 * empty leftover map means the whole stack fitted.
	 */
	private void addItemToInventory(ItemStack item, Player player)
	{
		if(!player.getInventory().contains(item))
		{
			if (player.getInventory().addItem(item).isEmpty())
			{
				player.sendMessage(ChatColor.GOLD + item.getItemMeta().getDisplayName() + " added to your inventory!");
			}
			else
			{
				player.sendMessage(INVENTORY_FULL);
			}
		}
		else
		{
			player.sendMessage(ChatColor.GOLD + "Your inventory already contains " + item.getItemMeta().getDisplayName());
		}
	}

	public void helpMenu(Player player)
	{
		player.sendMessage(ChatColor.DARK_GRAY + "                              " + ChatColor.GRAY + "Tools");
		player.sendMessage(ChatColor.GOLD + "/tools lightning"+ ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Summons lightning to the clicked block.");
		player.sendMessage(ChatColor.GOLD + "/tools exlightning" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Summons lightning, with an explosion.");
		player.sendMessage(ChatColor.GOLD + "/tools autoarrow" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Rapid Fire arrow shooter");
		player.sendMessage(ChatColor.GOLD + "/tools teleporter" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Teleports you to block");
		player.sendMessage(ChatColor.GOLD + "/tools explode <player>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Blows a specified player to bits");
		player.sendMessage(ChatColor.GOLD + "/tools exarrow" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Arrows shot explode.");
		player.sendMessage(ChatColor.GOLD + "/tools opkit" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Gives very strong armour and weapons.");
		player.sendMessage(ChatColor.GOLD + "/tools optools" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Gives powerful tools and swords.");
	}
	
	/**
	 * A null anywhere along the chain, such as a held item without meta or without a display name,
	 * raises a NullPointerException, which is caught and treated as not holding the tool.
	 */
	public static boolean isHoldingTool(Player player, String toolName) //checks whether the item in your hand has the given name
	{
		try
		{
			if (player.getItemInHand().getItemMeta().getDisplayName().equals(toolName))
			{
				return true;
			}
			else{
				return false;
			}

		} catch (NullPointerException e)
		{
			return false;
		}
	}
}
