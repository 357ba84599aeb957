// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

public interface Projectile {

	ProjectileSource getShooter();

	Location getLocation();

	World getWorld();
}
