// Stand-in for a player on the stand-in server (not the real one): keeps what the plugin sets and prints what
// reaches the player.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

public class ServerPlayer implements Player {

	private final Server server;
	private final String name;
	public boolean op;
	public float flySpeed = 0.1F;
	public float walkSpeed = 0.2F;
	public boolean allowFlight;
	public boolean flying;
	public int food = 20;
	public double health = 20;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Long playerTime;
	public WeatherType playerWeather;
	/** Names of the players this one doesn't see. */
	public final Set<String> hidden = new LinkedHashSet<>();
	public int position;
	public final List<String> messages = new ArrayList<>();
	public Inventory open;
	public String kickMessage;

	ServerPlayer(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Bukkit checks the named permission against the player's attachments and permission
		// defaults; this stub ignores the name and answers with op alone.
		return op;
	}

	@Override
	public void openInventory(Inventory inventory) {
		open = inventory;
		server.out.println(name + " sees \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	@Override
	public void closeInventory() {
		open = null;
		server.out.println(name + " closes the inventory");
	}

	/** A leading / runs a command, other text is said in chat, each unless a handler cancels it. */
	@Override
	public void chat(String message) {
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
			server.pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				server.dispatchCommand(this, message.substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		server.pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.sendMessage("<" + name + "> " + message);
			}
		}
	}

	@Override
	public void setBanned(boolean banned) {
		if (banned) {
			server.banned.add(name.toLowerCase());
		} else {
			server.banned.remove(name.toLowerCase());
		}
	}

	@Override
	public void kickPlayer(String message) {
		server.online.remove(this);
		open = null;
		kickMessage = message;
		server.out.println(name + " was kicked: " + message);
	}

	@Override
	public void setFlySpeed(float value) {
		// Bukkit throws IllegalArgumentException for speeds outside -1 to 1; this stub stores any
		// value, here and in setWalkSpeed.
		flySpeed = value;
	}

	@Override
	public void setWalkSpeed(float value) {
		walkSpeed = value;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public void setFlying(boolean value) {
		flying = value;
	}

	@Override
	public int getFoodLevel() {
		return food;
	}

	@Override
	public void setFoodLevel(int value) {
		food = value;
	}

	@Override
	public double getHealth() {
		return health;
	}

	/** As on a server, health outside 0 to the maximum is refused. */
	@Override
	public void setHealth(double health) {
		if (health < 0 || health > getMaxHealth()) {
			throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ": " + health);
		}
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		return 20;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public void setPlayerTime(long time, boolean relative) {
		// The relative flag is ignored: Bukkit treats a relative time as an offset from the
		// world's time, while this stub stores it as given.
		playerTime = time;
	}

	@Override
	public void setPlayerWeather(WeatherType type) {
		playerWeather = type;
	}

	@Override
	public void hidePlayer(Player player) {
		// A player can't hide from themselves.
		if (player != this) {
			hidden.add(player.getName());
		}
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	@Override
	public boolean teleport(Entity destination) {
		position = ((ServerPlayer) destination).position;
		return true;
	}

	String state() {
		return name + ": online=" + server.online.contains(this) + " banned=" + server.banned.contains(name.toLowerCase())
				+ " op=" + op + " gamemode=" + gameMode + " flySpeed=" + flySpeed + " walkSpeed=" + walkSpeed
				+ " allowFlight=" + allowFlight + " flying=" + flying + " health=" + health + " food=" + food
				+ " playerTime=" + playerTime + " playerWeather=" + playerWeather + " doesNotSee=" + hidden
				+ " position=" + position;
	}
}
