/*
 * Shoots an arrow from the player on every right click, in air or at a block, while the held item
 * bears the AutoArrow display name, so the firing rate follows the click rate.
 */
package me.zenvarix.tools.events;

import me.zenvarix.tools.Tools;
import me.zenvarix.tools.Utilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class AutoArrow implements Listener {

	public @EventHandler void onRightClickOfArrow(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		
		if (Utilities.isHoldingTool(player, Tools.autoArrowName) && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK))
		{
			player.shootArrow();
		}
	}
}
