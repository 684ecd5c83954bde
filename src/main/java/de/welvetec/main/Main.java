/*
 * Plugin entry point. On enable it loads message texts from a YAML file, keeps itself in a static
 * field, binds the "gui" command and registers the listeners. It also holds static state that
 * other classes reach directly: sets of player names, the sudo map, and the prefix and message
 * strings built by onConfig. gui builds the 45-slot main menu for one target. That menu's title
 * ends with the target's name, which WeatherListener strips off to find the player again, so the
 * title prefix and button names must match its checks exactly.
 */
package de.welvetec.main;

import de.welvetec.commands.PlayerGUI;
import de.welvetec.events.BanListener;
import de.welvetec.events.BuildListener;
import de.welvetec.events.DropListener;
import de.welvetec.events.FlyListener;
import de.welvetec.events.FoodListener;
import de.welvetec.events.GamemodeListener;
import de.welvetec.events.HealListener;
import de.welvetec.events.MoveListener;
import de.welvetec.events.MuteListener;
import de.welvetec.events.SudoListener;
import de.welvetec.events.TimeListener;
import de.welvetec.events.VanishListener;
import de.welvetec.events.WeatherListener;
import de.welvetec.items.Items;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Static sets of player-name strings, reached from other classes as Main.move and so on;
	 * membership is by exact name.
	 */
	public static HashSet<String> move = new HashSet<>();
	public static HashSet<String> mute = new HashSet<>();
	public static HashSet<String> food = new HashSet<>();
	public static HashSet<String> heal = new HashSet<>();
	public static HashSet<String> build = new HashSet<>();
	public static HashSet<String> drop = new HashSet<>();
	// Viewer's name to the target's, while the viewer's next chat line is to run as the target.
	public static HashMap<String, String> sudo = new HashMap<>();
	/**
	 * Built in onConfig with a trailing space, so message text can follow it directly.
	 */
	public static String pr;
	public static String noperm;
	public static String BanHacking;
	public static String BanChat;
	public static String BanBug;
	/**
	 * Null until onEnable assigns it, so getPlugin returns null before then.
	 */
	static Main plugin;
	
	@Override
	public void onEnable() {
		// onConfig runs first, so pr and the message strings are set before any listener or
		// command can use them.
		onConfig();
		plugin = this;
		// getCommand yields null if "gui" is not declared in the plugin descriptor, so that
		// declaration is required here.
		getCommand("gui").setExecutor(new PlayerGUI());
		Bukkit.getPluginManager().registerEvents(new MoveListener(), this);
		Bukkit.getPluginManager().registerEvents(new FlyListener(), this);
		Bukkit.getPluginManager().registerEvents(new TimeListener(), this);
		Bukkit.getPluginManager().registerEvents(new WeatherListener(), this);
		Bukkit.getPluginManager().registerEvents(new MuteListener(), this);
		Bukkit.getPluginManager().registerEvents(new BanListener(), this);
		Bukkit.getPluginManager().registerEvents(new FoodListener(), this);
		Bukkit.getPluginManager().registerEvents(new HealListener(), this);
		Bukkit.getPluginManager().registerEvents(new VanishListener(), this);
		Bukkit.getPluginManager().registerEvents(new BuildListener(), this);
		Bukkit.getPluginManager().registerEvents(new GamemodeListener(), this);
		Bukkit.getPluginManager().registerEvents(new DropListener(), this);
		Bukkit.getPluginManager().registerEvents(new SudoListener(), this);
	}
	
	public static Main getPlugin(){
		return plugin;
	}
	
	public static void gui(Player p, Player t){
		// The 45 slots make five rows of nine, indexed 0 to 44; slot 22, for example, is the
		// middle of the third row.
		Inventory inv = Bukkit.createInventory(null, 45, "§6§lGUI §8: §1§l" + t.getName());
		
		
		
		// The display name is what click handlers compare; the lore lines are only shown.
		inv.setItem(3, Items.item(Material.FEATHER, "§f§lFly", 1, 	"§8Aktiviere oder", 
																	"§8Deaktiviere den", 
																	"§8Flug modus für", 
																	"§8den Spieler!"));
		inv.setItem(4, Items.item(Material.IRON_BOOTS, "§7§lMove", 1, "§8Setze den Move-", 
																	  "§8Speed für den",
																	  "§8Spieler!"));
		inv.setItem(5, Items.item(Material.WATCH, "§6§lTime", 1, 	"§8Setze die Zeit", 
																	"§8für den Spieler.", 
																	"§8Nur dieser Spieler", 
																	"§8wird diese Zeit sehen!"));
		// This name must equal the string WeatherListener checks before it opens the weather menu.
		inv.setItem(11, Items.item(Material.WOOL, "§9§lWeather", 1, "§8Setze das Wetter", 
																	"§8für den Spieler.", 
																	"§8Nur dieser Spieler", 
																	"§8wird das Wetter so sehen!"));
		inv.setItem(15, Items.item(Material.BARRIER, "§4§lMute", 1, "§8Mute den Spieler!"));
		inv.setItem(20, Items.item(Material.IRON_AXE, "§4§lBan-Hammer", 1, "§8Banne den Spieler!"));
		inv.setItem(24, Items.item(Material.APPLE, "§c§lFood", 1, "§8Verändere des", "§8Essenslevel", "§8des Spielers!"));
		inv.setItem(29, Items.item(Material.REDSTONE, "§c§lHeal", 1, "§8Verändere die", "§8Herzen des", "§8Spielers!"));
		inv.setItem(33, Items.item(Material.EYE_OF_ENDER, "§f§lVanish", 1, "§8Setze den", "§8Spieler in", "§8den Vanish", "§8modus!"));
		inv.setItem(39, Items.item(Material.GRASS, "§2§lBuild", 1, "§8Stelle ein ob", "§8der Spieler", "§8Blöcke abbauen", "§8und zerstören", "§8kann!"));
		inv.setItem(40, Items.item(Material.WORKBENCH, "§b§lGamemode", 1, "§8Ändere den", "§8Spielmodus", "§8für den Spieler!"));
		inv.setItem(41, Items.item(Material.FISHING_ROD, "§d§lDrop Items", 1, "§8Stelle ein ob", "§8der Spieler", "§8Items auheben", "§8oder fallen", "§8lassen darf!"));
		// Placed in the centre slot. The setItem calls use distinct slots, so their order does not
		// matter.
		inv.setItem(22, Items.item(Material.COMMAND, "§6§lSudo", 1, "§8Führe einen", "§8Befehl oder", "§8eine Action", "§8vom Spieler aus", "§8aus!"));
		
		
		
		
		p.openInventory(inv);
	}
	
	public static void onConfig(){
		// A relative path, resolved against the server process's working directory.
		File file = new File("plugins/GUI/config.yml");
		// loadConfiguration gives an empty configuration when the file is missing, so the defaults
		// below are written only then. An existing file that lacks a key is not refilled.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(!file.exists()){
		cfg.set("Prefix", "&7[&cServer&7]");
		cfg.set("NoPermissions", "&cDazu hast du keine Rechte!");
		cfg.set("BanHacking", "&cDu wurdest aufgrund von Hacking von %Player% gebannt!");
		cfg.set("BanChat", "&cDu wurdest aufgrund deines chatverhaltens von %Player% gebannt!");
		cfg.set("BanBug", "&cDu wurdest aufgrund von Bugusing von %Player% gebannt!");
		// A failed save is only printed. The defaults stay in cfg, so the reads below still work
		// for this run.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
		// Each of the five keys must be present, since getString returns null for a missing key.
		// Every '&' becomes '§': "&7[&cServer&7]" turns into "§7[§cServer§7] ".
		pr = cfg.getString("Prefix").replace('&', '§') + " ";
		// noperm carries the prefix, but the ban texts do not. Their %Player% placeholder is left
		// as is here.
		noperm = pr + cfg.getString("NoPermissions").replace('&', '§');
		BanHacking = cfg.getString("BanHacking").replace('&', '§');
		BanChat = cfg.getString("BanChat").replace('&', '§');
		BanBug = cfg.getString("BanBug").replace('&', '§');
	}

}
