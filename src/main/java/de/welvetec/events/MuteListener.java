/*
 * Adds a mute sub-menu to the player GUI and blocks chat for muted players. Clicking the Mute item
 * in the GUI opens an 18-slot menu titled with the target's name. Its UnMute and Mute buttons
 * remove or add that name in Main.mute, and Back goes back through Main.gui. onChat cancels each
 * chat message from a player whose name is in Main.mute and tells them why.
 */
package de.welvetec.events;

import de.welvetec.items.Items;
import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;

public class MuteListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
					&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				// The GUI's Mute item and this menu's Mute button share one display name. This
				// handler only acts on the GUI title and onMuteInvClick only on the Mute title, so
				// each click is handled once.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lMute")) {
					Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
					if (t != null) {
						Inventory inv = Bukkit.createInventory(null, 18, "§6Mute §8: §1" + t.getName());
						inv.setItem(2, Items.item(Material.INK_SACK, "§2§lUnMute", 1, 10));
						inv.setItem(6, Items.item(Material.INK_SACK, "§4§lMute", 1, 1));
						// Fills the whole second row, slots 9 to 17, with Back barriers.
						for (int i = 9; i != 18; i++) {
							inv.setItem(i, Items.item(Material.BARRIER, "§4§lBack", 1));
						}
						p.openInventory(inv);
					} else {
						p.sendMessage(Main.pr + "§7Der Spieler §1"
								+ e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7 ist nichtmehr auf dem Server!");
					}
				}
			}
		}
	}

	@EventHandler
	public void onMuteInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6Mute §8: §1")) {
			e.setCancelled(true);
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Mute §8: §1", ""));
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
					&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				if (t != null) {

					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lUnMute")) {
						Main.mute.remove(t.getName());
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 wurde entmutet!");
					} else
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lMute")) {
						Main.mute.add(t.getName());
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 wurde gemutet!");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")) {
						Main.gui(p, t);
					}

				} else {
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Mute §8: §1", "")
							+ " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// The check is by name on every chat message, and cancelling keeps the message from being
		// sent to the chat.
		if (Main.mute.contains(e.getPlayer().getName())) {
			
			e.getPlayer().sendMessage(Main.pr + "§7Da du gemutet bist, kannst du zurzeit nicht im Chat schreiben!");
			e.setCancelled(true);
		}
	}

}
