/*
 * Builds a fly-control submenu for the target named in the shared GUI's title and applies its
 * buttons to that player. Clicking Fly opens a 27-slot menu with nine speed panes, ON and OFF
 * buttons and a Back button. The second handler matches the clicked display name and sets the
 * target's fly speed or flight permission, or returns to Main.gui. The target is found by
 * stripping the menu title's prefix, so a target who has left the server only triggers a message.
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

public class FlyListener implements Listener{
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6§lGUI §8: §1§l")){
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equals("§f§lFly")){
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if(t != null){
					// Three rows of nine slots hold the buttons. Speeds 1 to 3 sit in slots 0 to
					// 2, 4 to 6 in slots 9 to 11 and 7 to 9 in slots 18 to 20. ON is at 14, OFF at
					// 16 and Back at 26, the last slot.
					Inventory inv = Bukkit.createInventory(null, 9*3, "§6Fly §8: §1" + t.getName());
					
					// The label, not the slot, decides the speed later, so a pane keeps its effect
					// wherever it sits as long as its display name is unchanged.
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
				}else{
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}
	
	@EventHandler
	public void onFlyInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6Fly §8: §1")){
			// Cancelling every click in the fly menu keeps its panes in place.
			e.setCancelled(true);
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Fly §8: §1", ""));
			// Clicks on empty slots or unnamed items stop here, already cancelled.
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null){
				if(t != null){
					// Each pane label N maps to a fly speed of N/10, e.g. "§6§l5" gives 0.5F;
					// Bukkit accepts fly speeds from -1 to 1.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l1")){
						t.setFlySpeed(0.1F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §11");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l2")){
						t.setFlySpeed(0.2F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §12");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§l3")){
						t.setFlySpeed(0.3F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §13");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§l4")){
						t.setFlySpeed(0.4F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §14");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§l5")){
						t.setFlySpeed(0.5F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §15");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§l6")){
						t.setFlySpeed(0.6F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §16");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l7")){
						t.setFlySpeed(0.7F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §17");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l8")){
						t.setFlySpeed(0.8F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §18");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l9")){
						t.setFlySpeed(0.9F);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7hat nun einen FlySpeed von §19");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lON")){
						// Flight must be allowed before setFlying(true), which Bukkit rejects for
						// a player without flight permission.
						t.setAllowFlight(true);
						t.setFlying(true);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7kann nun fliegen!");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lOFF")){
						// Both flags are cleared so the target stops flying at once and cannot
						// start again.
						t.setAllowFlight(false);
						t.setFlying(false);
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7kann nun NICHTMEHR fliegen!");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")){
						// Back reopens the main GUI for the same target via Main.gui.
						Main.gui(p, t);	
					}
				}else{
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Fly §8: §1", "") + " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}
}
