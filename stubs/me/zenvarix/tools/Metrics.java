// Stand-in for the usage-statistics client: its statistics server can't be had here, so it sends nothing.
package me.zenvarix.tools;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException
	{
	}

	public boolean start()
	{
		return false;
	}
}
