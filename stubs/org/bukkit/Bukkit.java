// Stand-in for the Bukkit API (not the real one), for building and trying the plugin without a Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;

public final class Bukkit {

	public static Player getPlayer(String name) {
		return Server.current.getPlayer(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(Server.current.online);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The 1.8 server refuses inventory titles longer than 32 characters.
		if (title.length() > 32) {
			throw new IllegalArgumentException("Title longer than 32 characters: " + title);
		}
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return Server.current.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return Server.current.scheduler;
	}
}
