// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
