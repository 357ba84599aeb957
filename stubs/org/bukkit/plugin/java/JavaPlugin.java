// Stand-in for Bukkit's API, which no registry here serves.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.Plugin;

/**
 * No default onCommand, unlike Bukkit's, which returns false.
 */
public abstract class JavaPlugin implements Plugin, CommandExecutor {

	private Server server;

	// the stand-in host hands the plug-in its server before onEnable
	public final void init(Server server)
	{
		this.server = server;
	}

	public Server getServer()
	{
		return server;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
