package de.welvetec;

import de.welvetec.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.event.Event;
import org.junit.Before;

import standin.Server;
import standin.ServerPlayer;

/**
 * Starts the plugin on the stand-in server as the console does, with Alice (op) and Bob online.
 */
public abstract class PluginTest {

	protected Server server;
	protected ServerPlayer alice;
	protected ServerPlayer bob;

	@Before
	public void start() throws Exception {
		// Main's lists are static: they would outlive a server in the same JVM.
		Main.move.clear();
		Main.mute.clear();
		Main.food.clear();
		Main.heal.clear();
		Main.build.clear();
		Main.drop.clear();
		Main.sudo.clear();
		// Console output goes to a buffer that no test reads.
		server = new Server(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
		server.load();
		// Only Alice is op, so only she passes the gui.use check; Bob gets the no-permission
		// message.
		run("join Alice", "op Alice", "join Bob");
		alice = server.getPlayer("Alice");
		bob = server.getPlayer("Bob");
	}

	protected void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	/** Alice opens Bob's menu and clicks the item in that slot. */
	protected void menu(int slot) {
		run("Alice chat /gui Bob", "Alice click " + slot);
	}

	protected void click(int... slots) {
		for (int slot : slots) {
			run("Alice click " + slot);
		}
	}

	protected static String last(ServerPlayer p) {
		// A player who has received no messages makes this throw.
		return p.messages.get(p.messages.size() - 1);
	}

	/**
	 * Fires the event straight at the plugin's listeners and reports whether one of them cancelled
	 * it.
	 */
	protected boolean cancelled(Event event) {
		server.pluginManager.callEvent(event);
		return event.isCancelled();
	}
}
