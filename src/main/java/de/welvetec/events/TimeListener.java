/*
 * Adds a time sub-menu to the player GUI that changes only the time the target player sees.
 * Clicking the Time item in the GUI opens an 18-slot menu titled with the target's name, with
 * three clocks in the top row and Back barriers in the second. A click on a clock sets the
 * target's personal time, and Back reopens the main GUI through Main.gui.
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
import org.bukkit.inventory.Inventory;

public class TimeListener implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
					&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§lTime")) {
					Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
					if (t != null) {
						Inventory inv = Bukkit.createInventory(null, 18, "§6Time §8: §1" + t.getName());
						// The lore lines are passed after the amount. The display names set here
						// are what onTimeInvClick compares against.
						inv.setItem(0, Items.item(Material.WATCH, "§f§lMorgen", 1, "§8Setze die Zeit", "§8des Spielers", "§8auf morgens!"));
						inv.setItem(4, Items.item(Material.WATCH, "§6§lMittags", 1, "§8Setze die Zeit", "§8des Spielers", "§8auf mittags!"));
						inv.setItem(8, Items.item(Material.WATCH, "§7§lNachts", 1, "§8Setze die Zeit", "§8des Spielers", "§8auf nachs!"));
						// i runs from 9 to 17, so the loop fills the second row.
						for (int i = 9; i != 18; i++) {
							inv.setItem(i, Items.item(Material.BARRIER, "§4§lBack", 1));
						}
						p.openInventory(inv);
					} else {
						p.sendMessage(Main.pr + "§7Der Spieler §1"
								+ e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7ist nichtmehr auf dem Server!");
					}
				}
			}
		}
	}

	@EventHandler
	public void onTimeInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6Time §8: §1")) {
			e.setCancelled(true);
			// The target name is whatever is left of the title once the prefix is removed.
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Time §8: §1", ""));
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
					&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				if (t != null) {

					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§f§lMorgen")) {
						// Passing false makes the value an absolute time of day rather than an
						// offset from the world's time, so the target's view stays fixed at it.
						t.setPlayerTime(0, false);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 sieht nun die Zeit Morgens");
					} else					
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§lMittags")) {
						// In a 24000-tick day, 6000 is noon and 14000 lies in the night.
						t.setPlayerTime(6000, false);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 sieht nun die Zeit Mittags");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§7§lNachts")) {
						t.setPlayerTime(14000, false);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 sieht nun die Zeit Nachts");
					} else										
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")) {
						Main.gui(p, t);
					}

				} else {
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Time §8: §1", "")
							+ " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}
}
