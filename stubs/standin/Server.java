// Stand-in for the Minecraft server (not the real one): it loads the plugin from plugin.yml, keeps the players,
// fires their events and runs their commands. Its main method is the console that the README starts.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** The server that Bukkit's static methods answer for: the one started last. */
	public static Server current;

	public final Map<String, PluginCommand> commands = new HashMap<>();
	/** Everyone who was ever named, by lower-case name; online or not. */
	public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
	public final List<ServerPlayer> online = new ArrayList<>();
	public final Set<String> banned = new HashSet<>();
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
		current = this;
	}

	/** As a server does at start: reads plugin.yml, creates its main class and enables it. */
	public void load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Only command names get an entry, so aliases declared in plugin.yml run nothing here,
		// unlike on a real server.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		// A real server calls onLoad on the plugin before onEnable; this stub calls only onEnable.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Bukkit.getPlayer(String) also matches an online player whose name starts with the given
	 * text; this stub needs the whole name, ignoring case.
	 */
	public ServerPlayer getPlayer(String name) {
		for (ServerPlayer p : online) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	private ServerPlayer player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new ServerPlayer(this, name));
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** One console line, on the server thread; then the tasks that it handed to the scheduler. */
	public void run(String line) {
		String[] words = line.trim().split(" ", 3);
		ServerPlayer p = getPlayer(words[0]);
		if (words[0].equals("join")) {
			if (banned.contains(words[1].toLowerCase())) {
				out.println(words[1] + " may not join: banned");
			} else if (!online.contains(player(words[1]))) {
				online.add(player(words[1]));
				out.println(words[1] + " joined");
			}
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[1].equals("state")) {
			out.println(player(words[0]).state());
		} else if (p == null) {
			out.println(words[0] + " is not online");
		} else {
			act(p, words[1], words.length > 2 ? words[2] : "");
		}
		scheduler.runPending();
	}

	private void act(ServerPlayer p, String action, String argument) {
		switch (action) {
		case "chat":
			p.chat(argument);
			break;
		case "click":
			click(p, Integer.parseInt(argument));
			break;
		case "move":
			if (fire(p, action, new PlayerMoveEvent(p))) {
				p.position++;
			}
			break;
		case "break":
			fire(p, action, new BlockBreakEvent(p));
			break;
		case "place":
			fire(p, action, new BlockPlaceEvent(p));
			break;
		case "drop":
			fire(p, action, new PlayerDropItemEvent(p));
			break;
		case "pickup":
			fire(p, action, new PlayerPickupItemEvent(p));
			break;
		case "damage":
			double damage = Double.parseDouble(argument);
			if (fire(p, action, new EntityDamageEvent(p, damage))) {
				// The amount given to the event is applied, so a handler's setDamage has no effect
				// here, unlike on a real server.
				p.setHealth(Math.max(0, p.getHealth() - damage));
			}
			break;
		case "food":
			int level = Integer.parseInt(argument);
			if (fire(p, action, new FoodLevelChangeEvent(p, level))) {
				// The level given to the event is applied, so a handler's setFoodLevel has no
				// effect here, unlike on a real server.
				p.setFoodLevel(level);
			}
			break;
		default:
			out.println("Unknown action: " + action);
		}
	}

	/** A click that no handler cancels takes the item out of the slot. */
	private void click(ServerPlayer p, int slot) {
		Inventory inventory = p.open;
		if (inventory == null) {
			out.println(p.getName() + " has no inventory open");
			return;
		}
		ItemStack item = inventory.getItem(slot);
		if (fire(p, "click " + slot, new InventoryClickEvent(p, inventory, item))) {
			inventory.setItem(slot, null);
		}
	}

	/** Fires the event and tells whether it went through. */
	private boolean fire(ServerPlayer p, String action, Event event) {
		pluginManager.callEvent(event);
		out.println(p.getName() + " " + action + ": " + (event.isCancelled() ? "cancelled" : "done"));
		return !event.isCancelled();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(out);
		server.load();
		out.println("Plugin loaded. Actions: join NAME, op NAME, NAME chat TEXT, NAME click SLOT, NAME move|break|place|drop|pickup, NAME damage N, NAME food N, NAME state");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				out.println("> " + line);
				try {
					server.run(line);
				} catch (RuntimeException e) {
					out.println("Error: " + e);
				}
			}
		}
	}
}
