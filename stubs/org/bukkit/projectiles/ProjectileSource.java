// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
