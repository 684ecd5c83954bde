/*
 * Drives a two-step chest menu for a target player's hunger. A click on the Food button in the
 * main GUI opens a 27-slot Food menu. That menu's title carries the target's name after a fixed
 * prefix, the same way the main GUI title does. Clicks in the Food menu change the target's food
 * level or add or remove the name in Main.food, and onFood cancels hunger changes for every player
 * whose name is in Main.food.
 */
package de.welvetec.events;

import de.welvetec.items.Items;
import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class FoodListener implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Other listeners match this same main GUI title, so each cancels the click and reacts
		// only to its own button.
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			e.setCancelled(true);
			// Empty slots and items without meta or a display name end the handler here, after the
			// click is already cancelled, so the display name checks below cannot hit null.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lFood")) {
				// Stripping the prefix leaves the bare player name, e.g. the prefix followed by
				// Alex yields Alex; an offline name gives null and the message below.
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if (t != null) {
					Inventory inv = Bukkit.createInventory(null, 9*3, "§6Food §8: §1" + t.getName());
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
	public void onFoodInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6Food §8: §1")) {
			e.setCancelled(true);
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Food §8: §1", ""));
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			if (t != null) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l+1")) {
					// Food level is kept within 0 to 20: at 19 a click sets 20, at 20 only a
					// message is sent.
					if (t.getFoodLevel() < 20) {
						t.setFoodLevel(t.getFoodLevel()+1);
					} else {
						p.sendMessage(Main.pr + "§7Das FoodLevel des Spielers beträgt betreits §120§7!");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l-1")) {
					if (t.getFoodLevel() > 0) {
						t.setFoodLevel(t.getFoodLevel()-1);
					} else {
						p.sendMessage(Main.pr + "§7Das FoodLevel des Spielers beträgt betreits §10§7!");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lON")) {
					Main.food.remove(t.getName());
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7verliert nun wieder essen!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lOFF")) {
					Main.food.add(t.getName());
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7verliert nun keinen essen mehr!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")) {
					Main.gui(p, t);
				}
			} else {
				p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Food §8: §1", "") + " §7ist nichtmehr auf dem Server!");
			}
		}
	}

	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		if (Main.food.contains(p.getName()))
			e.setCancelled(true);
	}
}
