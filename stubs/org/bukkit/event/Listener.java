// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.event;

public interface Listener {
}
