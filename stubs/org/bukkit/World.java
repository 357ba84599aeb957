// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit;

import org.bukkit.entity.LightningStrike;

public interface World {

	boolean createExplosion(Location loc, float power);

	LightningStrike strikeLightning(Location loc);
}
