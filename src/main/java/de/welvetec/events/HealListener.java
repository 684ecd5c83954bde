/*
 * Mirrors the food menu for a target's health. The Heal button in the main GUI opens a 27-slot
 * menu named after the target. Its buttons raise or lower health by one point, add or remove the
 * name in Main.heal, or return to Main.gui. onHeal cancels all damage to players whose name is in
 * Main.heal, and the target is carried only in the inventory title, recovered by removing the
 * fixed prefix.
 */
package de.welvetec.events;

import de.welvetec.items.Items;
import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class HealListener implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lHeal")) {
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if (t != null) {
					// This title prefix must match the one onHealInvClick strips, or the target
					// lookup there gives null.
					Inventory inv = Bukkit.createInventory(null, 9*3, "§6Heal §8: §1" + t.getName());
					inv.setItem(10, Items.item(Material.STAINED_GLASS_PANE, "§a§l+1", 1, 5));
					inv.setItem(12, Items.item(Material.STAINED_GLASS_PANE, "§4§l-1", 1, 14));
					inv.setItem(14, Items.item(Material.INK_SACK, "§2§lON", 1, 10));
					inv.setItem(16, Items.item(Material.INK_SACK, "§4§lOFF", 1, 1));
					inv.setItem(26, Items.item(Material.BARRIER, "§4§lBack", 1));
					p.openInventory(inv);
				} else {
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}

	@EventHandler
	public void onHealInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6Heal §8: §1")) {
			e.setCancelled(true);
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Heal §8: §1", ""));
			// A null current item means an empty slot was clicked; the click stays cancelled and
			// nothing else happens.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			if (t != null) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l+1")) {
					// Health 19.5 with a maximum of 20 becomes min(20.5, 20) = 20; if the maximum
					// is below 20, a player already at it stays there without the message.
					if (t.getHealth() < 20D) {
						// clamp so half hearts never push the health past the allowed range
						t.setHealth(Math.min(t.getHealth()+1D, t.getMaxHealth()));
					} else {
						p.sendMessage(Main.pr + "§7Die Herzen des Spielers betragen bereits §120§7!");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l-1")) {
					if (t.getHealth() > 0D) {
						// Health 0.5 drops to max(-0.5, 0) = 0 rather than going negative.
						t.setHealth(Math.max(t.getHealth()-1D, 0D));
					} else {
						p.sendMessage(Main.pr + "§7Die Herzen des Spielers betragen bereits §10§7!");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lON")) {
					Main.heal.remove(t.getName());
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7bekommt nun wieder Schaden!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lOFF")) {
					Main.heal.add(t.getName());
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7bekommt nun keinen Schaden mehr!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")) {
					Main.gui(p, t);
				}
			} else {
				p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Heal §8: §1", "") + " §7ist nichtmehr auf dem Server!");
			}
		}
	}

	@EventHandler
	public void onHeal(EntityDamageEvent e) {
		// Only players are checked, so damage to other entities is never cancelled here.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (Main.heal.contains(p.getName()))
				e.setCancelled(true);
		}
	}
}
