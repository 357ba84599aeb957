/*
 * Strikes lightning at the block the player is looking at, up to 200 blocks away, on any right
 * click while holding the LightningStick-named item. Passing null as the transparent set means
 * only air is looked through.
 */
package me.zenvarix.tools.events;

import me.zenvarix.tools.Tools;
import me.zenvarix.tools.Utilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class LightningStick implements Listener {

	public @EventHandler void onPlayerInteractionBlock(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		
		if (Utilities.isHoldingTool(player, Tools.lightningName) && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR))
		{
			player.getWorld().strikeLightning(player.getTargetBlock(null, 200).getLocation());
		}
	}
}
