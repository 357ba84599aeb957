/*
 * Each test feeds Host a script of lines and compares the printed transcript with what the /tools
 * command and the item listeners should produce. A line "name: ..." acts as that player, "op name"
 * grants him access, and any other line is a console command. run builds a new host over an
 * in-memory stream, so each call starts with no operators, players or items. use cuts a run down
 * to what follows the item being handed out. Some tests strip lines they don't check with regular
 * expressions before comparing.
 */
package me.zenvarix.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

import standin.Host;

// drives the plug-in through the stand-in host, as a server would, and reads what it prints
public class ToolsTest {

	private static String run(String... lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Host(new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// println ends lines with the system separator, so they are turned into \n to let the
		// expected strings hold on any platform.
		return out.toString("UTF-8").replace(System.lineSeparator(), "\n");
	}

	@Test
	public void toolsAloneShowsTheHelpMenu() throws Exception
	{
		String out = run("op alice", "alice: /tools");
		// Only the first and last help lines are pinned, so the entries between them can change
		// without breaking this test.
		assertTrue(out.startsWith("[alice]                               Tools\n[alice] /tools lightning - Summons lightning to the clicked block.\n"));
		assertTrue(out.endsWith("[alice] /tools optools - Gives powerful tools and swords.\n"));
	}

	@Test
	public void eachItemIsGivenOnce() throws Exception
	{
		// Each row is subcommand, Material and display name; the second /tools call in the same
		// run must find the item already held, print that, and give nothing.
		String[][] items = { { "lightning", "STICK", "LightningStick" }, { "exlightning", "BLAZE_ROD", "Explosive LightningStick" },
				{ "teleporter", "BOW", "Teleporter" }, { "autoarrow", "ARROW", "AutoArrow MachineGun" }, { "exarrow", "BOW", "Explosive Arrows Bow" } };
		for (String[] item : items)
		{
			assertEquals("alice gets " + item[1] + " '" + item[2] + "' in slot 0\n[alice] " + item[2] + " added to your inventory!\n"
					+ "[alice] Your inventory already contains " + item[2] + "\n",
					run("op alice", "alice: /tools " + item[0], "alice: /tools " + item[0]));
		}
	}

	@Test
	public void opToolsGivesEnchantedTools() throws Exception
	{
		// Pickaxe, axe and spade share this list; enchantments print in the order they were added,
		// because ItemStack keeps them in a LinkedHashMap, so the plug-in's order of
		// addUnsafeEnchantment calls is pinned here.
		String tool = " {DURABILITY=9999, SILK_TOUCH=9999, DIG_SPEED=9999, LOOT_BONUS_BLOCKS=5} in slot ";
		assertEquals("alice gets DIAMOND_PICKAXE" + tool + "0\nalice gets DIAMOND_AXE" + tool + "1\nalice gets DIAMOND_SPADE" + tool + "2\n"
				+ "alice gets DIAMOND_SWORD {DAMAGE_ALL=9999, DAMAGE_ARTHROPODS=9999, DAMAGE_UNDEAD=9999, DURABILITY=9999, FIRE_ASPECT=9999, KNOCKBACK=9999, LOOT_BONUS_MOBS=5, SILK_TOUCH=9999, THORNS=9999} in slot 3\n"
				+ "[alice] Tool OpTools added to your inventory!\n", run("op alice", "alice: /tools optools"));
	}

	@Test
	public void opKitPutsOnArmourAndGivesWeapons() throws Exception
	{
		// The armour setters only print, with no slot, so the sword and bow still take slots 0 and
		// 1.
		String armour = " {THORNS=9999, PROTECTION_PROJECTILE=9999, PROTECTION_FIRE=9999, PROTECTION_FALL=9999, PROTECTION_EXPLOSIONS=9999, PROTECTION_ENVIRONMENTAL=9999}\n";
		assertEquals("alice puts on DIAMOND_HELMET" + armour + "alice puts on DIAMOND_CHESTPLATE" + armour + "alice puts on DIAMOND_LEGGINGS" + armour
				+ "alice puts on DIAMOND_BOOTS" + armour
				+ "alice gets DIAMOND_SWORD {DAMAGE_ALL=9999, DAMAGE_ARTHROPODS=9999, DAMAGE_UNDEAD=9999, DURABILITY=9999, FIRE_ASPECT=9999, KNOCKBACK=9999, LOOT_BONUS_MOBS=5, SILK_TOUCH=9999, THORNS=9999} in slot 0\n"
				+ "alice gets BOW {ARROW_DAMAGE=9999, ARROW_FIRE=9999, ARROW_INFINITE=9999, ARROW_KNOCKBACK=9999, DURABILITY=9999} in slot 1\n"
				+ "[alice] Tool OpKit added to your inventory!\n", run("op alice", "alice: /tools opkit"));
	}

	@Test
	public void explodeBlowsUpAnOnlinePlayer() throws Exception
	{
		// bob first shoots with the teleporter to move to 3 70 1, so the explosion's location
		// shows that explode acts where the target stands; lines about bob's items, messages to
		// bob and the arrow are removed before comparing.
		assertEquals("bob teleported to 3 70 1\nexplosion of power 2.0 at 3 70 1\nbob died\n[alice] bob was blown up!\n",
				run("op alice", "op bob", "bob: look 3 70 1", "bob: /tools teleporter", "bob: hold 0", "bob: shoot", "alice: /tools explode bob")
						.replaceAll("(?m)^(bob gets|\\[bob\\]|arrow).*\n", ""));
	}

	@Test
	public void explodeNeedsOneKnownPlayer() throws Exception
	{
		// Covers no argument, two arguments and a name no one online has, in that order; the
		// messages are matched exactly as printed.
		assertEquals("[alice] Not enough argments!\n[alice] Usage: /tools explode <player>\n"
				+ "[alice] To many arguments!\n[alice] Usage: /tools explode <player>\n"
				+ "[alice] Error: Player 'carol' wasn't found!\n",
				run("op alice", "alice: /tools explode", "alice: /tools explode alice bob", "alice: /tools explode carol"));
	}

	@Test
	public void refusals() throws Exception
	{
		String noAccess = "[bob] You don't have access to that command!\n";
		String unknown = "[alice] Error: Unknown command. Type /tools for a list of commands.\n";
		// bob is not an operator, so every /tools use is refused, even the help; "lightning now"
		// shows that a known subcommand with an extra word counts as unknown; the bare "tools"
		// comes from the console, which is refused outright.
		assertEquals(noAccess + noAccess + noAccess + unknown + unknown + "[console] Console does not have permission to this plugin.\n",
				run("op alice", "bob: /tools", "bob: /tools lightning", "bob: /tools optools", "alice: /tools bogus", "alice: /tools lightning now", "tools"));
	}

	// the item listeners: what is held, then a right-click or an arrow
	private static String use(String command, String action) throws Exception
	{
		// With (?s) the greedy .* runs to the last "inventory!" line, so only the lines the action
		// caused remain.
		return run("op alice", "alice: /tools " + command, "alice: look 5 64 -3", "alice: " + action).replaceFirst("(?s).*inventory!\n", "");
	}

	@Test
	public void lightningStickStrikesTheBlockLookedAt() throws Exception
	{
		assertEquals("lightning at 5 64 -3\n", use("lightning", "click"));
	}

	@Test
	public void explosiveLightningStickAlsoExplodes() throws Exception
	{
		assertEquals("lightning at 5 64 -3\nexplosion of power 2.0 at 5 64 -3\n", use("exlightning", "click"));
	}

	@Test
	public void autoArrowShootsAnArrowThatNeitherExplodesNorTeleports() throws Exception
	{
		// alice clicks with the AutoArrow item; the arrow neither explodes nor moves her, because
		// she holds neither listener's tool.
		assertEquals("arrow from alice lands at 5 64 -3\n", use("autoarrow", "click"));
	}

	@Test
	public void explosiveArrowsExplodeWhereTheyLand() throws Exception
	{
		// Here the action is "shoot", since Host fires the hit event directly from shootArrow; the
		// explosion comes after the landing line.
		assertEquals("arrow from alice lands at 5 64 -3\nexplosion of power 2.0 at 5 64 -3\n", use("exarrow", "shoot"));
	}

	@Test
	public void teleporterMovesTheShooterWhereTheArrowLands() throws Exception
	{
		// The teleport line follows the landing line because the hit event is fired after the
		// landing is printed.
		assertEquals("arrow from alice lands at 5 64 -3\nalice teleported to 5 64 -3\n", use("teleporter", "shoot"));
	}
}
