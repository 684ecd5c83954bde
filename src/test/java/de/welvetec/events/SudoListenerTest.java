/*
 * Tests the sudo item in main-menu slot 22. The click closes Alice's menu and hands her next line
 * to Bob, once only. If Bob has left, she is told, whether at the click or when her line arrives.
 */
package de.welvetec.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.welvetec.PluginTest;
import de.welvetec.main.Main;

import org.junit.Test;

import standin.ServerPlayer;

public class SudoListenerTest extends PluginTest {

	@Test
	public void theNextChatLineIsSaidByTheTarget() {
		// Carol only watches, so her chat shows who spoke each line.
		run("join Carol");
		ServerPlayer carol = server.getPlayer("Carol");
		menu(22);
		assertNull(alice.open);
		run("Alice chat hallo");
		assertEquals("<Bob> hallo", last(carol));
		assertFalse(carol.messages.contains("<Alice> hallo"));
		assertTrue(alice.messages.contains(Main.pr + "§7Der Spieler §1Bob §7hat §1hallo §7ausgeführt!"));
		// The sudo entry was used up, so this line is Alice's own.
		run("Alice chat wieder ich");
		assertEquals("<Alice> wieder ich", last(carol));
	}

	@Test
	public void aCommandRunsWithTheTargetAsSender() {
		menu(22);
		// As Bob, the command is refused for lacking gui.use, and no menu opens for Alice.
		run("Alice chat /gui Alice");
		assertEquals(Main.noperm, last(bob));
		assertNull(alice.open);
	}

	@Test
	public void aTargetThatLeftIsReported() {
		run("Alice chat /gui Bob");
		bob.kickPlayer("weg");
		// Bob left before the click, so no sudo entry is made.
		click(22);
		assertEquals(Main.pr + "§7Der Spieler §1Bob §7ist nichtmehr auf dem Server!", last(alice));

		run("join Bob", "Alice chat /gui Bob", "Alice click 22");
		bob.kickPlayer("weg");
		// Bob left after the click: the line is reported, and the entry is still used up, so the
		// next line is Alice's.
		run("Alice chat hallo");
		assertEquals(Main.pr + "§7Der Spieler §1Bob §7ist nichtmehr auf dem Server!", last(alice));
		run("Alice chat wieder ich");
		assertEquals("<Alice> wieder ich", last(alice));
	}
}
