/*
 * Drives each sub-menu behind Bob's main menu by clicking as Alice. Each test then reads Bob's
 * state on the test server or checks whether an event for Bob now comes back cancelled. menu(slot)
 * opens /gui Bob and clicks that main slot, so every later click lands in the sub-menu that
 * opened.
 */
package de.welvetec.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.welvetec.PluginTest;
import de.welvetec.main.Main;

import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import standin.ServerPlayer;

/**
 * The twelve menus behind /gui Bob. Each toggle is switched off twice and on once, so that it ends on.
 */
public class MenuTest extends PluginTest {

	/**
	 * Prefix of most reports about Bob.
	 */
	private static String aboutBob(String rest) {
		return Main.pr + "§7Der Spieler §1Bob " + rest;
	}

	@Test
	public void fly() {
		menu(3);
		// Slot 10 sets fly speed 0.5, and the report shows it times ten, as 5.
		click(10);
		assertEquals(0.5F, bob.flySpeed, 0);
		assertEquals(aboutBob("§7hat nun einen FlySpeed von §15"), last(alice));
		click(14);
		// Slot 14 switches flight permission and flying on together, and slot 16 switches both
		// off.
		assertTrue(bob.allowFlight && bob.flying);
		click(16);
		assertFalse(bob.allowFlight || bob.flying);
	}

	@Test
	public void move() {
		menu(4);
		click(20);
		assertEquals(0.9F, bob.walkSpeed, 0);
		// Slot 16 freezes Bob, even when pressed twice. A cancelled move leaves his position at 0,
		// and after slot 14 the next move counts.
		click(16, 16);
		run("Bob move");
		assertEquals(0, bob.position);
		click(14);
		run("Bob move");
		assertEquals(1, bob.position);
		assertEquals(aboutBob("§7kann sich nun wieder bewegen!"), last(alice));
	}

	@Test
	public void time() {
		menu(5);
		// Slots 0, 4 and 8 set Bob's own time to 0, 6000 and 14000.
		click(0);
		assertEquals(Long.valueOf(0), bob.playerTime);
		click(4);
		assertEquals(Long.valueOf(6000), bob.playerTime);
		click(8);
		assertEquals(Long.valueOf(14000), bob.playerTime);
		assertEquals(Main.pr + "§7Der Spieler §1Bob§7 sieht nun die Zeit Nachts", last(alice));
	}

	@Test
	public void weather() {
		menu(11);
		click(2);
		assertEquals(WeatherType.CLEAR, bob.playerWeather);
		click(6);
		assertEquals(WeatherType.DOWNFALL, bob.playerWeather);
	}

	@Test
	public void mute() {
		menu(15);
		// Slot 6 mutes Bob and slot 2 unmutes him. A muted line reaches nobody, and Bob is told
		// why.
		click(6, 6);
		run("Bob chat hi");
		assertFalse(alice.messages.contains("<Bob> hi"));
		assertEquals(Main.pr + "§7Da du gemutet bist, kannst du zurzeit nicht im Chat schreiben!", last(bob));
		click(2);
		run("Bob chat hi");
		assertEquals("<Bob> hi", last(alice));
	}

	@Test
	public void banHammer() {
		menu(20);
		// Slot 4 kicks Bob with the BanChat text, with %Player% replaced by Alice. His rejoin
		// staying offline shows the ban outlasts the kick.
		click(4);
		assertFalse(server.online.contains(bob));
		assertEquals("§cDu wurdest aufgrund deines chatverhaltens von Alice gebannt!", bob.kickMessage);
		assertEquals(aboutBob("§7wurde gebannt!"), last(alice));
		run("join Bob");
		assertFalse(server.online.contains(bob));
	}

	@Test
	public void food() {
		menu(24);
		// Slot 10 adds one food point and slot 12 takes one, within 0 to 20. At a bound nothing
		// changes and Alice is told the level: 20 stays 20, 20 becomes 19, 0 stays 0, and 0
		// becomes 1.
		click(10);
		assertEquals(20, bob.food);
		assertEquals(Main.pr + "§7Das FoodLevel des Spielers beträgt betreits §120§7!", last(alice));
		click(12);
		assertEquals(19, bob.food);
		run("Bob food 0");
		click(12);
		assertEquals(0, bob.food);
		assertEquals(Main.pr + "§7Das FoodLevel des Spielers beträgt betreits §10§7!", last(alice));
		click(10);
		assertEquals(1, bob.food);
		click(16, 16);
		// Slot 16 makes food changes for Bob cancelled, and slot 14 lets them through again.
		assertTrue(cancelled(new FoodLevelChangeEvent(bob, 5)));
		click(14);
		assertFalse(cancelled(new FoodLevelChangeEvent(bob, 5)));
	}

	@Test
	public void heal() {
		menu(29);
		// Bob drops to 19.5, and slot 10 heals him to 20 rather than 20.5, so healing stops at the
		// maximum.
		run("Bob damage 0.5");
		click(10);
		assertEquals(20, bob.health, 0);
		click(10);
		assertEquals(Main.pr + "§7Die Herzen des Spielers betragen bereits §120§7!", last(alice));
		click(12);
		assertEquals(19, bob.health, 0);
		// Bob drops from 19 to 0.5, and slot 12 stops at 0 rather than going to -0.5.
		run("Bob damage 18.5");
		click(12);
		assertEquals(0, bob.health, 0);
		click(12);
		assertEquals(Main.pr + "§7Die Herzen des Spielers betragen bereits §10§7!", last(alice));
		click(16, 16);
		assertTrue(cancelled(new EntityDamageEvent(bob, 1)));
		click(14);
		assertFalse(cancelled(new EntityDamageEvent(bob, 1)));
	}

	@Test
	public void vanish() {
		// With Carol online, hiding must hold for more than one viewer. Slot 2 hides Bob from
		// every other player, and slot 6 shows him again.
		run("join Carol");
		menu(33);
		click(2);
		for (ServerPlayer p : server.online) {
			assertTrue(p.getName(), p == bob || p.hidden.contains("Bob"));
		}
		click(6);
		for (ServerPlayer p : server.online) {
			assertFalse(p.getName(), p.hidden.contains("Bob"));
		}
	}

	@Test
	public void build() {
		menu(39);
		// Slot 6 cancels both breaking and placing blocks, and slot 2 allows both.
		click(6, 6);
		assertTrue(cancelled(new BlockBreakEvent(bob)));
		assertTrue(cancelled(new BlockPlaceEvent(bob)));
		click(2);
		assertFalse(cancelled(new BlockBreakEvent(bob)));
		assertFalse(cancelled(new BlockPlaceEvent(bob)));
	}

	@Test
	public void gamemode() {
		menu(40);
		GameMode[] modes = {GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.ADVENTURE, GameMode.SPECTATOR};
		for (int i = 0; i < modes.length; i++) {
			// Slots 1, 3, 5 and 7 map to the modes in array order.
			click(1 + 2 * i);
			assertEquals(modes[i], bob.gameMode);
		}
	}

	@Test
	public void menusOpenForSixteenCharacterNames() {
		// The main title's prefix is 16 characters, so a 16-character name makes exactly 32, the
		// most createInventory accepts.
		run("join Sechzehn_Zeichen", "Alice chat /gui Sechzehn_Zeichen", "Alice click 40", "Alice click 1");
		assertEquals(GameMode.CREATIVE, server.getPlayer("Sechzehn_Zeichen").gameMode);
	}

	@Test
	public void dropItems() {
		menu(41);
		// Slot 6 cancels both dropping and picking up items, and slot 2 allows both.
		click(6, 6);
		assertTrue(cancelled(new PlayerDropItemEvent(bob)));
		assertTrue(cancelled(new PlayerPickupItemEvent(bob)));
		click(2);
		assertFalse(cancelled(new PlayerDropItemEvent(bob)));
		assertFalse(cancelled(new PlayerPickupItemEvent(bob)));
	}

	@Test
	public void everyClickIsCancelledAndBackReopensTheMainMenu() {
		// These are the twelve filled slots of the main menu that lead to sub-menus.
		for (int slot : new int[] {3, 4, 5, 11, 15, 20, 24, 29, 33, 39, 40, 41}) {
			run("Alice chat /gui Bob");
			Inventory main = alice.open;
			click(slot);
			// The clicked item is still in its slot, so the click was cancelled.
			assertNotNull(main.getItem(slot));
			Inventory menu = alice.open;
			// The last slot of every sub-menu must reopen Bob's main menu.
			click(menu.getSize() - 1);
			assertNotNull(menu.getName(), menu.getItem(menu.getSize() - 1));
			assertEquals("§6§lGUI §8: §1§lBob", alice.open.getName());
		}
	}

	@Test
	public void aClickAfterTheTargetLeftIsReportedAndAnEmptySlotDoesNothing() {
		menu(3);
		bob.kickPlayer("weg");
		click(10);
		assertEquals(aboutBob("§7ist nichtmehr auf dem Server!"), last(alice));

		run("join Bob", "Alice chat /gui Bob");
		Inventory main = alice.open;
		int messages = alice.messages.size();
		// Slot 0 of the main menu is empty: the same inventory stays open and no message is sent.
		click(0);
		assertSame(main, alice.open);
		assertEquals(messages, alice.messages.size());
		bob.kickPlayer("weg");
		// A click in the main menu after Bob left is reported too.
		click(3);
		assertEquals(aboutBob("§7ist nichtmehr auf dem Server!"), last(alice));
	}
}
