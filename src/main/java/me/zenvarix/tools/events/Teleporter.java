/*
 * Moves a player to where a projectile he shot lands, if Utilities.isHoldingTool reports the
 * Tools.teleporterName tool at that moment.
 */
package me.zenvarix.tools.events;

import me.zenvarix.tools.Tools;
import me.zenvarix.tools.Utilities;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class Teleporter implements Listener {

	public @EventHandler void onArrowHit(ProjectileHitEvent event)
	{
		Projectile arrow = event.getEntity();
		
		// The instanceof test runs first, so the casts never see a shooter that is not a player.
		if (arrow.getShooter() instanceof Player && Utilities.isHoldingTool((Player) arrow.getShooter(), Tools.teleporterName))
		{
			((Player) arrow.getShooter()).teleport(arrow.getLocation());
		}
	}
}
