/*
 * Adds a movement sub-menu to the player GUI and enforces its freeze setting. A click on the Move
 * item in an inventory whose title carries the GUI prefix opens a 27-slot menu whose title ends in
 * the target's name. Clicks in that menu set the target's walk speed, add or remove the target's
 * name in Main.move, or go back through Main.gui. onMove then blocks movement for any player whose
 * name is in Main.move. Both click handlers find the target again from the title text, so no
 * per-viewer state is kept here.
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
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;

public class MoveListener implements Listener {

	/**
	 * The Mute, Time and Vanish listeners react to clicks in the same GUI title, each on its own
	 * item name. Every one of them cancels the click, so items cannot be taken out of the menu.
	 */
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			e.setCancelled(true);
			// The checks run in this order so that an empty slot, or an item without meta or
			// display name, ends the handler instead of failing in the chained calls.
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
					&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§7§lMove")) {
					// The target name is what is left of the title once the prefix is stripped, so
					// a title made of the prefix followed by a name yields that name. Null means
					// no online player was found for it.
					Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
					if (t != null) {
						Inventory inv = Bukkit.createInventory(null, 27, "§6Move §8: §1" + t.getName());
						// Speed panes fill the first three columns of all three rows: slots 0–2,
						// 9–11 and 18–20. Their display names are what onMoveInvClick matches, so
						// a rename here needs the same change there.
						inv.setItem(0, Items.item(Material.STAINED_GLASS_PANE, "§a§l1", 1, 5));
						inv.setItem(1, Items.item(Material.STAINED_GLASS_PANE, "§a§l2", 2, 5));
						inv.setItem(2, Items.item(Material.STAINED_GLASS_PANE, "§a§l3", 3, 5));
						inv.setItem(9, Items.item(Material.STAINED_GLASS_PANE, "§6§l4", 4, 1));
						inv.setItem(10, Items.item(Material.STAINED_GLASS_PANE, "§6§l5", 5, 1));
						inv.setItem(11, Items.item(Material.STAINED_GLASS_PANE, "§6§l6", 6, 1));
						inv.setItem(18, Items.item(Material.STAINED_GLASS_PANE, "§4§l7", 7, 14));
						inv.setItem(19, Items.item(Material.STAINED_GLASS_PANE, "§4§l8", 8, 14));
						inv.setItem(20, Items.item(Material.STAINED_GLASS_PANE, "§4§l9", 9, 14));
						inv.setItem(14, Items.item(Material.INK_SACK, "§2§lON", 1, 10));
						inv.setItem(16, Items.item(Material.INK_SACK, "§4§lOFF", 1, 1));
						inv.setItem(26, Items.item(Material.BARRIER, "§4§lBack", 1));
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
	public void onMoveInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6Move §8: §1")) {
			e.setCancelled(true);
			// The target is resolved before the item checks. Even so, the offline message is only
			// sent after a click on a named item, so clicks on empty slots stay silent.
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Move §8: §1", ""));
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
					&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				if (t != null) {

					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l1")) {
						// Each pane maps its digit n to a walk speed of n/10; for example, the
						// pane named 7 sets 0.7F. Bukkit's default walk speed is 0.2, which
						// matches pane 2.
						t.setWalkSpeed(0.1F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §11");
					} else
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l2")) {
						t.setWalkSpeed(0.2F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §12");
					} else					
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l3")) {
						t.setWalkSpeed(0.3F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §13");
					} else					
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§l4")) {
						t.setWalkSpeed(0.4F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §14");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§l5")) {
						t.setWalkSpeed(0.5F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §15");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§l6")) {
						t.setWalkSpeed(0.6F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §16");
					} else
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l7")) {
						t.setWalkSpeed(0.7F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §17");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l8")) {
						t.setWalkSpeed(0.8F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §18");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l9")) {
						t.setWalkSpeed(0.9F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen MoveSpeed von §19");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lON")) {
						Main.move.remove(t.getName());
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7kann sich nun wieder bewegen!");
					} else	
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lOFF")) {
						// Freezing is keyed by player name. From here on, onMove cancels every
						// move of the target until ON removes the name again.
						Main.move.add(t.getName());
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7kann sich nun NICHT mehr bewegen!");
					} else
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")) {
						Main.gui(p, t);
					}

				} else {
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Move §8: §1", "")
							+ " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (Main.move.contains(p.getName())) {
			// Besides the cancel, the player is teleported to their own current location.
			e.setCancelled(true);
			p.teleport(p);
		}
	}
}
