// Stand-in host for a Bukkit server: it reads plugin.yml, enables the plug-in, takes players' and the console's
// lines on standard input and prints what players see and what happens in its one world. It does no more.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;

public class Host implements Server, PluginManager, World {

	private final PrintStream out;
	private final Set<String> commands = new HashSet<String>();
	private final Set<String> operators = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, OnlinePlayer> players = new TreeMap<String, OnlinePlayer>(String.CASE_INSENSITIVE_ORDER);
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final CommandSender console = message -> print("[console] " + message);
	private JavaPlugin plugin;

	public Host(PrintStream out)
	{
		this.out = out;
	}

	public static void main(String[] args) throws Exception
	{
		new Host(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws Exception
	{
		String main = null;
		boolean inCommands = false;
		BufferedReader yml = new BufferedReader(new InputStreamReader(Host.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		for (String line; (line = yml.readLine()) != null;)
		{
			if (line.startsWith("main:"))
			{
				main = line.substring(5).trim();
			}
			inCommands = line.startsWith("commands:") || inCommands && line.startsWith(" ");
			if (inCommands && line.matches("  \\S+:"))
			{
				commands.add(line.trim().replace(":", "").toLowerCase());
			}
		}
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("op") && words.length == 2)
			{
				operators.add(words[1]);
			}
			else if (words[0].endsWith(":") && words.length > 1)
			{
				String name = words[0].substring(0, words[0].length() - 1);
				players.computeIfAbsent(name, OnlinePlayer::new).act(words);
			}
			else if (!words[0].isEmpty())
			{
				command(console, words);
			}
		}
		plugin.onDisable();
	}

	private void command(CommandSender sender, String[] words)
	{
		String label = words[0].replaceFirst("^/", "");
		if (commands.contains(label.toLowerCase()))
		{
			if (!plugin.onCommand(sender, new Command(label.toLowerCase()) {}, label, Arrays.copyOfRange(words, 1, words.length)))
			{
				sender.sendMessage("/" + label.toLowerCase()); // a server sends the usage when a command fails
			}
		}
		else
		{
			sender.sendMessage("Unknown command: " + label);
		}
	}

	private void fire(Object event)
	{
		for (Listener listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				// Only handlers whose one parameter is exactly the event's class run, with no
				// priorities, unlike Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] { event.getClass() }))
				{
					try
					{
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e)
					{
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	private void print(String line)
	{
		out.println(line.replaceAll("\u00A7.", ""));
	}

	public PluginManager getPluginManager()
	{
		return this;
	}

	/**
	 * Exact name only, ignoring case, unlike Bukkit, which also matches a name's prefix.
	 */
	public Player getPlayer(String name)
	{
		return players.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		listeners.add(listener);
	}

	/**
	 * Only prints; nothing is broken or hurt, unlike a real explosion.
	 */
	public boolean createExplosion(Location loc, float power)
	{
		print("explosion of power " + power + " at " + loc);
		return true;
	}

	public LightningStrike strikeLightning(Location loc)
	{
		print("lightning at " + loc);
		return new LightningStrike() {};
	}

	// a player who joined, with his inventory: hotbar slots 0 to 8, then the rest
	private class OnlinePlayer implements Player, PlayerInventory {

		private final String name;
		private final ItemStack[] slots = new ItemStack[36];
		private Location location = new Location(Host.this, 0, 64, 0);
		private Location target = location;
		private int held;

		OnlinePlayer(String name)
		{
			this.name = name;
		}

		void act(String[] words)
		{
			if (words[1].startsWith("/"))
			{
				command(this, Arrays.copyOfRange(words, 1, words.length));
			}
			else if (words[1].equals("look") && words.length == 5)
			{
				target = new Location(Host.this, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			}
			else if (words[1].equals("hold") && words.length == 3)
			{
				held = Integer.parseInt(words[2]);
			}
			else if (words[1].equals("click"))
			{
				fire(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK));
			}
			else if (words[1].equals("shoot"))
			{
				shootArrow();
			}
			else
			{
				print("Unknown input: " + String.join(" ", words));
			}
		}

		public void sendMessage(String message)
		{
			print("[" + name + "] " + message);
		}

		/**
		 * Ignores the permission name: operators have every permission and others none, unlike
		 * Bukkit, where plugin.yml defaults also count.
		 */
		public boolean hasPermission(String permission)
		{
			return operators.contains(name);
		}

		public String getName()
		{
			return name;
		}

		public Server getServer()
		{
			return Host.this;
		}

		public World getWorld()
		{
			return Host.this;
		}

		public Location getLocation()
		{
			return location;
		}

		public boolean teleport(Location location)
		{
			this.location = location;
			print(name + " teleported to " + location);
			return true;
		}

		/**
		 * Only prints; Bukkit throws on health below zero or above the maximum.
		 */
		public void setHealth(double health)
		{
			print(health <= 0 ? name + " died" : name + "'s health set to " + health);
		}

		public PlayerInventory getInventory()
		{
			return this;
		}

		public ItemStack getItemInHand()
		{
			return slots[held];
		}

		/**
		 * Ignores both arguments and returns the last looked-at point, unlike Bukkit's search
		 * along the player's sight.
		 */
		public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance)
		{
			Location block = target;
			return () -> block;
		}

		/**
		 * The arrow lands at once on the looked-at point and the hit event fires before this
		 * returns, unlike Bukkit's arrow, which flies.
		 */
		public Arrow shootArrow()
		{
			final Location landing = target;
			Arrow arrow = new Arrow()
			{
				public ProjectileSource getShooter()
				{
					return OnlinePlayer.this;
				}

				public Location getLocation()
				{
					return landing;
				}

				public World getWorld()
				{
					return Host.this;
				}
			};
			print("arrow from " + name + " lands at " + landing);
			fire(new ProjectileHitEvent(arrow));
			return arrow;
		}

		public boolean contains(ItemStack item)
		{
			return Arrays.asList(slots).contains(item);
		}

		/**
		 * Takes the first empty slot and never merges with like stacks, unlike Bukkit.
		 */
		public HashMap<Integer, ItemStack> addItem(ItemStack... items)
		{
			HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
			for (int i = 0; i < items.length; i++)
			{
				int slot = Arrays.asList(slots).indexOf(null);
				if (slot < 0)
				{
					left.put(i, items[i]);
				}
				else
				{
					slots[slot] = items[i];
					print(name + " gets " + items[i] + " in slot " + slot);
				}
			}
			return left;
		}

		/**
		 * The armour setters only print; nothing is worn or stored, unlike Bukkit.
		 */
		public void setHelmet(ItemStack helmet)
		{
			print(name + " puts on " + helmet);
		}

		public void setChestplate(ItemStack chestplate)
		{
			print(name + " puts on " + chestplate);
		}

		public void setLeggings(ItemStack leggings)
		{
			print(name + " puts on " + leggings);
		}

		public void setBoots(ItemStack boots)
		{
			print(name + " puts on " + boots);
		}
	}
}
