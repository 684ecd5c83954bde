/*
 * Opens and serves an 18-slot game mode menu for a target player. onInvClick reacts to the
 * Gamemode button in the main GUI and builds the menu with the target's name appended to its
 * title. onGamemodeInvClick reads that name back from the title and either sets the target's game
 * mode or returns to Main.gui. Both handlers cancel every click in their menu, so the items act
 * only as buttons.
 */
package de.welvetec.events;

import de.welvetec.items.Items;
import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GamemodeListener implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6§lGUI §8: §1§l")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lGamemode")) {
				// The target name is the main GUI title minus its prefix; null means that player
				// is no longer online, which leads to the message in the else branch.
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if (t != null) {
					Inventory inv = Bukkit.createInventory(null, 9*2, "§6Gamemode : §1" + t.getName());
					inv.setItem(1, Items.item(Material.COBBLESTONE, "§b§lCreative", 1));
					inv.setItem(3, Items.item(Material.GRASS, "§a§lSurival", 1));
					inv.setItem(5, Items.item(Material.EMERALD, "§c§lAdventure", 1));
					inv.setItem(7, Items.item(Material.GLOWSTONE_DUST, "§6§lSpectator", 1));
					// Fills slots 9 through 17, the whole second row, with Back buttons, ending at
					// 18 because that is the menu size.
					for (int i = 9; i != 9*2; i++)
						inv.setItem(i, Items.item(Material.BARRIER, "§4§lBack", 1));
					p.openInventory(inv);
				} else {
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}

	@EventHandler
	public void onGamemodeInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().contains("§6Gamemode : §1")) {
			e.setCancelled(true);
			// Looked up before the item check but used only after it; a menu left open after the
			// target leaves yields null and the message below.
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Gamemode : §1", ""));
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			if (t != null) {
				// Matching is by display name only, so these strings must stay identical to the
				// ones set when the menu was built.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lCreative")) {
					t.setGameMode(GameMode.CREATIVE);
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7ist nun im Gamemode: §1Creative§7!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lSurival")) {
					t.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7ist nun im Gamemode: §1Survival§7!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lAdventure")) {
					t.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7ist nun im Gamemode: §1Adventure§7!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§lSpectator")) {
					t.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7ist nun im Gamemode: §1Spectator§7!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")) {
					Main.gui(p, t);
				}
			} else {
				p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Gamemode : §1", "") + " §7ist nichtmehr auf dem Server!");
			}
		}
	}
}
