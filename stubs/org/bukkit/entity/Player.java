// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Declares only a few of Bukkit's Player methods; the real interface has many more.
 */
public interface Player extends CommandSender, ProjectileSource {

	boolean hasPermission(String name);

	String getName();

	Server getServer();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	void setHealth(double health);

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);

	Arrow shootArrow();
}
