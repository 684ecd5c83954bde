/*
 * Static overloads that build an ItemStack from a material, an amount and a display name. Some
 * also take one to five lore lines, and one takes a durability value. Each overload creates the
 * stack, takes its meta, edits the name and lore, and then writes the meta back with setItemMeta.
 * Edits to the meta reach the stack only through that write-back. The menus in Main and
 * WeatherListener find their buttons by display name, so the name set here is the key that click
 * handlers compare.
 */
package de.welvetec.items;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items{
	
	/**
	 * Name-only version, used for the weather menu's Back buttons.
	 */
	public static ItemStack item(Material m, String name, int amount){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			im.setDisplayName(name);
		i.setItemMeta(im);
		
		return i;
	}
	
	/**
	 * Single lore line, used for buttons such as Mute and Ban-Hammer.
	 */
	public static ItemStack item(Material m, String name, int amount, String lore){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			im.setDisplayName(name);
			// A new list on each call, so no two items share one lore list.
			ArrayList<String> itemlore = new ArrayList<>();
			itemlore.add(lore);
			im.setLore(itemlore);
		i.setItemMeta(im);
		
		return i;
	}
	
	/**
	 * Lore lines appear top to bottom in argument order; the same holds for the longer overloads
	 * below.
	 */
	public static ItemStack item(Material m, String name, int amount, String lore, String lore2){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			im.setDisplayName(name);
			ArrayList<String> itemlore = new ArrayList<>();
			itemlore.add(lore);
			itemlore.add(lore2);
			im.setLore(itemlore);
		i.setItemMeta(im);
		
		return i;
	}
	
	public static ItemStack item(Material m, String name, int amount, String lore, String lore2, String lore3){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			im.setDisplayName(name);
			ArrayList<String> itemlore = new ArrayList<>();
			itemlore.add(lore);
			itemlore.add(lore2);
			itemlore.add(lore3);
			im.setLore(itemlore);
		i.setItemMeta(im);
		
		return i;
	}
	
	public static ItemStack item(Material m, String name, int amount, String lore, String lore2, String lore3, String lore4){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			im.setDisplayName(name);
			ArrayList<String> itemlore = new ArrayList<>();
			itemlore.add(lore);
			itemlore.add(lore2);
			itemlore.add(lore3);
			itemlore.add(lore4);
			im.setLore(itemlore);
		i.setItemMeta(im);
		
		return i;
	}
	
	/**
	 * Five lines is the most any overload takes; longer lore would need a list-based variant.
	 */
	public static ItemStack item(Material m, String name, int amount, String lore, String lore2, String lore3, String lore4, String lore5){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			im.setDisplayName(name);
			ArrayList<String> itemlore = new ArrayList<>();
			itemlore.add(lore);
			itemlore.add(lore2);
			itemlore.add(lore3);
			itemlore.add(lore4);
			itemlore.add(lore5);
			im.setLore(itemlore);
		i.setItemMeta(im);
		
		return i;
	}
	
	/**
	 * The durability overload sets no lore.
	 */
	public static ItemStack item(Material m, String name, int amount, int durb){
		
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
			i.setAmount(amount);
			// The int is narrowed to short, so values above 32767 wrap; for example, 32768 becomes
			// -32768.
			i.setDurability((short) durb);
			im.setDisplayName(name);
		i.setItemMeta(im);
		
		return i;
	}

}
