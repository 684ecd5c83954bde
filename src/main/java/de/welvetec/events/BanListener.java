/*
 * Adds a ban submenu to a staff GUI whose title ends in the target's name. Clicking Ban-Hammer
 * there opens an 18-slot reason menu titled with the same name. Clicking a reason bans and kicks
 * the target, and Back hands control to Main.gui. Both handlers find the target only by stripping
 * the title prefix, so the name must stay the last part of each title.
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

public class BanListener implements Listener{
	/**
	 * Runs for every click in any inventory; only the title test below limits it to the main GUI.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6§lGUI §8: §1§l")){
			// Cancelling any click in the GUI keeps its buttons from being taken or moved,
			// whichever button was hit.
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBan-Hammer")){
				// Stripping the prefix leaves the target name, e.g. "§6§lGUI §8: §1§lSteve" gives
				// "Steve"; the lookup is null when that player is not online.
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if(t != null){
					Inventory inv = Bukkit.createInventory(null, 9*2, "§6Ban §8: §1" + t.getName());
					
					inv.setItem(4, Items.item(Material.INK_SACK, "§4§lChatvergehen", 1, 1));
					inv.setItem(2, Items.item(Material.DIAMOND_SWORD, "§4§lHacking", 1));
					inv.setItem(6, Items.item(Material.COMMAND, "§4§lBugusing", 1));
					
					// The loop stops when i reaches 18, so slots 9 to 17, the whole second row,
					// get Back buttons.
					for(int i = 9;i != 9*2;i++){
						inv.setItem(i, Items.item(Material.BARRIER, "§4§lBack", 1));
					}
					
					p.openInventory(inv);
				}else{
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7 ist nichtmehr auf dem Server!");
				}
			}
		}
	}
	
	@EventHandler
	public void onBanInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6Ban §8: §1")){
			e.setCancelled(true);
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Ban §8: §1", ""));
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null){
				// The offline check comes before the button branches, so even Back does nothing
				// but print this message.
				if(t == null){
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Ban §8: §1", "") + " §7ist nichtmehr auf dem Server!");
					return;
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lHacking")){
					t.setBanned(true);
					// The kick text comes from a Main field with %Player% or %player% replaced by
					// the name of the staff member who clicked, not the target.
					t.kickPlayer(Main.BanHacking.replace("%Player%", p.getName()).replace("%player%", p.getName()));
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7wurde gebannt!");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lChatvergehen")){
					t.setBanned(true);
					t.kickPlayer(Main.BanChat.replace("%Player%", p.getName()).replace("%player%", p.getName()));
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7wurde gebannt!");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBugusing")){
					t.setBanned(true);
					t.kickPlayer(Main.BanBug.replace("%Player%", p.getName()).replace("%player%", p.getName()));
					p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7wurde gebannt!");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")){
					Main.gui(p, t);	
				}
			}
		}
	}
	
}
