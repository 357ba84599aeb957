/*
 * Serves as the plugin's entry point. On enable it registers the item listeners and starts
 * Metrics, and it handles the /tools command for players only. Each subcommand is dispatched first
 * by argument count and then by the first argument. Most go to Utilities, which checks a
 * permission node and then either gives a named item or runs the explode action; the kit
 * subcommands go to Enchants. The coloured display names declared here are the only link between a
 * given item and its listener, because listeners test the held item's name with
 * Utilities.isHoldingTool.
 */
package me.zenvarix.tools;

import java.io.IOException;

import me.zenvarix.tools.events.AutoArrow;
import me.zenvarix.tools.events.Enchants;
import me.zenvarix.tools.events.ExArrow;
import me.zenvarix.tools.events.ExLightningStick;
import me.zenvarix.tools.events.LightningStick;
import me.zenvarix.tools.events.Teleporter;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Tools extends JavaPlugin implements CommandExecutor {

	/**
	 * Display names include the colour code, so an item counts as the tool only if colour and text
	 * match exactly. The teleporter and explosive-arrow bows are both Material.BOW and are told
	 * apart only by these names.
	 */
	public static final String autoArrowName = ChatColor.DARK_RED + "AutoArrow MachineGun";
	public static final String exArrowName = ChatColor.GOLD + "Explosive Arrows Bow";
	public static final String exLightningName = ChatColor.DARK_PURPLE + "Explosive LightningStick";
	public static final String lightningName = ChatColor.GOLD + "LightningStick";
	public static final String teleporterName = ChatColor.DARK_AQUA + "Teleporter";
	
	private static final String UNKNOWN_COMMAND = ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Unknown command. Type /tools for a list of commands.";

	@Override
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(new LightningStick(), this);
		getServer().getPluginManager().registerEvents(new ExLightningStick(), this);
		getServer().getPluginManager().registerEvents(new Teleporter(), this);
		getServer().getPluginManager().registerEvents(new AutoArrow(), this);
		getServer().getPluginManager().registerEvents(new ExArrow(), this);

		// An IOException from constructing or starting Metrics is swallowed, so enabling still
		// succeeds with the listeners already registered above.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {	
		}
	}	

	@Override
	public void onDisable()
	{

	}

	/**
	 * Always returns true, so the server never prints the command's usage text; every error is
	 * reported through the messages below instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// New helper instances are built on each command, so nothing is carried from one command
		// to the next through them.
		Enchants tools = new Enchants();
		Utilities utils = new Utilities();

		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "Console does not have permission to this plugin.");
			return true;
		}

		if (sender instanceof Player)
		{
			Player player = (Player) sender;

			if (cmd.getName().equalsIgnoreCase("tools"))
			{			
				// With no arguments, the help menu is shown only to holders of tools.help; other
				// players get the denial message sent by checkPermissions.
				if (args.length == 0)
				{
					if (utils.checkPermissions(player, "tools.help"))
					{
						utils.helpMenu(player);
					}
				}
				else if (args.length == 1)
				{
					if (args[0].equalsIgnoreCase("lightning"))
					{
						utils.createAndAddItemToInventory(Material.STICK, lightningName, player, "tools.lightning");
					}
					else if (args[0].equalsIgnoreCase("exlightning"))
					{
						utils.createAndAddItemToInventory(Material.BLAZE_ROD, exLightningName, player, "tools.exlightning");
					}
					else if (args[0].equalsIgnoreCase("explode"))
					{
						// A lone "explode" still goes to Utilities.explode, which answers a single
						// argument with the not-enough-arguments usage.
						utils.explode(player, args, "tools.explode");
					}
					else if (args[0].equalsIgnoreCase("teleporter"))
					{
						utils.createAndAddItemToInventory(Material.BOW, teleporterName, player, "tools.teleporter");
					}
					else if (args[0].equalsIgnoreCase("autoarrow"))
					{
						utils.createAndAddItemToInventory(Material.ARROW, autoArrowName, player, "tools.autoarrow");
					}
					else if (args[0].equalsIgnoreCase("exarrow"))
					{
						utils.createAndAddItemToInventory(Material.BOW, exArrowName, player, "tools.exarrow");
					}
					else if (args[0].equalsIgnoreCase("optools"))
					{
						tools.addEnchantedTools(player);
					}
					else if (args[0].equalsIgnoreCase("opkit"))
					{
						tools.addOpStuff(player);
					}
					else
					{
						player.sendMessage(UNKNOWN_COMMAND);
					}
				}
				else if (args.length >= 2 && !args[0].equalsIgnoreCase("explode"))
				{
					player.sendMessage(UNKNOWN_COMMAND);
				}
				else
				{
					// "/tools explode <player>" and its too-many-arguments case
					utils.explode(player, args, "tools.explode");
				}
			}
		}
		return true;
	}
}
