package de.welvetec.events;

import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Sudo: after a click on the menu item, the viewer's next chat line or command is run as the target.
 */
public class SudoListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// The menu title is this prefix plus the target's name, so stripping the prefix gives the
		// name back.
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			// Every click in the menu is cancelled, empty slots included, so nothing can be taken
			// out of it.
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§lSudo")) {
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if (t != null) {
					// One pending sudo per viewer, keyed by name; a second click before the next
					// line replaces the target.
					Main.sudo.put(p.getName(), t.getName());
					p.closeInventory();
					p.sendMessage(Main.pr + "§7Schreibe den Befehl (mit §1/§7) oder die Nachricht, die §1" + t.getName() + " §7senden soll, in den Chat!");
				} else {
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if (Main.sudo.containsKey(e.getPlayer().getName())) {
			// Cancelled so the viewer's own line never reaches the chat.
			e.setCancelled(true);
			sudo(e.getPlayer(), e.getMessage());
		}
	}

	// A line with a leading / never reaches the chat event: the server takes it as a command.
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if (Main.sudo.containsKey(e.getPlayer().getName())) {
			// Cancelled so the command does not also run as the viewer. Player.chat runs a line
			// that starts with / as a command, so the target sends it with the slash kept.
			e.setCancelled(true);
			sudo(e.getPlayer(), e.getMessage());
		}
	}

	private void sudo(Player p, String line) {
		// Removed before the lookup: the sudo covers one line only, even when the target has left,
		// so the next line is the viewer's own again.
		String name = Main.sudo.remove(p.getName());
		Player t = Bukkit.getPlayer(name);
		if (t != null) {
			// The chat event comes off the main thread; the server's own thread runs the line.
			Bukkit.getScheduler().runTask(Main.getPlugin(), () -> t.chat(line));
			// Sent at once, before the scheduled task has run, so it does not prove the line
			// succeeded.
			p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat §1" + line + " §7ausgeführt!");
		} else {
			p.sendMessage(Main.pr + "§7Der Spieler §1" + name + " §7ist nichtmehr auf dem Server!");
		}
	}
}
