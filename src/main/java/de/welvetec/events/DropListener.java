/*
 * Lets staff stop a player from dropping and picking up items through a submenu of the shared GUI.
 * Drop Items opens an 18-slot menu for the target named in the title. Its buttons add or remove
 * that name in Main.drop, and the drop and pickup handlers then cancel both actions for any listed
 * name. Aktivieren thus re-enables item handling and DeAktivieren disables it.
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
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;

public class DropListener implements Listener{
	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6§lGUI §8: §1§l")){
			// Every click in the main GUI is cancelled here, as it is in the other listeners that
			// test the same title.
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equals("§d§lDrop Items")){
				Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
				if(t != null){
					Inventory inv = Bukkit.createInventory(null, 9*2, "§6Drop §8: §1" + t.getName());
					
					inv.setItem(2, Items.item(Material.INK_SACK, "§2§lAktivieren", 1, 10));
					inv.setItem(6, Items.item(Material.INK_SACK, "§4§lDeAktivieren", 1, 1));
					
					// Slots 9 through 17 all get a Back button, since the loop stops when i
					// reaches 18.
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
	public void onDropInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6Drop §8: §1")){
			e.setCancelled(true);
			// Removing the prefix from the title gives the target name; the lookup is null when
			// that player is not online.
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6Drop §8: §1", ""));
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null){
				if(t != null){
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lAktivieren")){
						Main.drop.remove(t.getName());
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 kann nun wieder Items wegwerfen/aufheben!");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lDeAktivieren")){
						Main.drop.add(t.getName());
						p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + "§7 kann nun keine Items mehr wegwerfen/aufheben!");
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")){
						Main.gui(p, t);	
					}
				}else{
					p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6Drop §8: §1", "") + " §7ist nichtmehr auf dem Server!");
				}
			}
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		// One collection blocks both directions, so a listed player can neither throw items away
		// nor collect them.
		if(Main.drop.contains(e.getPlayer().getName())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onPick(PlayerPickupItemEvent e){
		if(Main.drop.contains(e.getPlayer().getName())){
			e.setCancelled(true);
		}
	}
}
