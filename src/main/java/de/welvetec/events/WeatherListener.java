/*
 * Two click handlers drive a per-target weather menu. The first reacts to the Weather button in
 * the main menu built by Main.gui and opens an 18-slot weather menu. The second reacts to clicks
 * in that weather menu: it sets the target's own weather, or reopens the main menu. Neither
 * handler stores the target. Each one recovers it by stripping its title prefix and looking up an
 * online player by the name that remains.
 */
package de.welvetec.events;

import de.welvetec.items.Items;
import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class WeatherListener implements Listener{
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// The check uses contains, so any inventory whose title holds this prefix counts as the
		// main menu. Cancelling keeps the clicked item from being taken.
		if(e.getInventory().getName().contains("§6§lGUI §8: §1§l")){
			e.setCancelled(true);
				if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null){
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lWeather")){
						// Stripping the prefix leaves the target's name; a title of the prefix
						// plus "Alex" gives "Alex". The lookup yields null if that player has left
						// since the menu opened.
						Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§6§lGUI §8: §1§l", ""));
						if(t != null){
						Inventory inv = Bukkit.createInventory(null, 18, "§9Weather §8: §1" + t.getName());
						// The names set here must equal the strings compared in onWeatherInvClick.
						// The last argument goes to the durability overload.
						inv.setItem(2, Items.item(Material.WOOL, "§6§lSonne", 1, 4));
						inv.setItem(6, Items.item(Material.WOOL, "§9§lRegen", 1, 3));
						// Fills slots 9 to 17, the whole second row, with Back buttons; the loop
						// stops at 18, the menu size.
						for(int i = 9; i != 18; i++){
							inv.setItem(i, Items.item(Material.BARRIER, "§4§lBack", 1));
						}
						p.openInventory(inv);
						}else {
							p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§6§lGUI §8: §1§l", "") + " §7ist nichtmehr auf dem Server!");
						}
					}
				}
		}
	}
	
	@EventHandler
	public void onWeatherInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§9Weather §8: §1")){
			e.setCancelled(true);
			// The lookup runs before the item checks, so it happens on every click in this menu,
			// empty slots included.
			Player t = Bukkit.getPlayer(e.getInventory().getName().replace("§9Weather §8: §1", ""));
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){
				if(e.getCurrentItem().getItemMeta().getDisplayName() != null){
					if(t != null){
						if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6§lSonne")){
							// setPlayerWeather changes only what t sees, not the world's weather.
							t.setPlayerWeather(WeatherType.CLEAR);
							p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7 sieht nun das Wetter Sonne!");
						}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lRegen")){
							t.setPlayerWeather(WeatherType.DOWNFALL);
							p.sendMessage(Main.pr + "§7Der Spieler §1" + t.getName() + " §7 sieht nun das Wetter Regen!");
						}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lBack")){
							// Opening the rebuilt main menu for the same target replaces this
							// view.
							Main.gui(p, t);
						}
					}else {
						p.sendMessage(Main.pr + "§7Der Spieler §1" + e.getInventory().getName().replace("§9Weather §8: §1", "") + " §7ist nichtmehr auf dem Server!");
					}
				}
			}
		}
	}
}
