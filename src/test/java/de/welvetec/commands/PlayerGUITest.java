/*
 * Checks /gui on the test server. A valid call opens a 45-slot menu named after the target with 13
 * items. Each refused call only leaves a message and opens no inventory for anyone.
 */
package de.welvetec.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.welvetec.PluginTest;
import de.welvetec.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class PlayerGUITest extends PluginTest {

	@Test
	public void opensTheMenuForTheNamedPlayer() {
		// The lower-case name still finds Bob, and the title carries the name as the server spells
		// it.
		run("Alice chat /gui bob");
		Inventory menu = alice.open;
		assertEquals("§6§lGUI §8: §1§lBob", menu.getName());
		assertEquals(45, menu.getSize());
		int items = 0;
		// Counting filled slots makes an added or dropped menu item fail here.
		for (int slot = 0; slot < menu.getSize(); slot++) {
			items += menu.getItem(slot) == null ? 0 : 1;
		}
		assertEquals(13, items);
	}

	@Test
	public void refusesTheConsoleNonOpsWrongArgumentsAndOfflinePlayers() {
		List<String> console = new ArrayList<>();
		// This sender grants every permission but is not a Player, so only the first check can
		// refuse it.
		server.dispatchCommand(new CommandSender() {
			public void sendMessage(String message) {
				console.add(message);
			}

			public String getName() {
				return "CONSOLE";
			}

			public boolean hasPermission(String name) {
				return true;
			}
		}, "gui Bob");
		assertEquals(Main.pr + "§7Diesen Befehl können nur Spieler benutzen!", console.get(0));

		// Bob was never made op in start(), so he lacks gui.use.
		run("Bob chat /gui Alice");
		assertEquals(Main.noperm, last(bob));
		run("Alice chat /gui");
		assertEquals(Main.pr + "§7Benutze: §1/gui <Spieler>", last(alice));
		// Two names get the same usage line as none.
		run("Alice chat /gui Bob Alice");
		assertEquals(Main.pr + "§7Benutze: §1/gui <Spieler>", last(alice));
		run("Alice chat /gui Nobody");
		assertEquals(Main.pr + "§7Der Spieler §1Nobody §7ist nicht online!", last(alice));
		// No refusal may have opened a menu on either side.
		assertNull(alice.open);
		assertNull(bob.open);
	}
}
