// Stand-in for the Bukkit API (not the real one), for building and trying the plugin without a Minecraft server.
package org.bukkit;

public enum Material {
	APPLE, BARRIER, COBBLESTONE, COMMAND, DIAMOND_SWORD, EMERALD, EYE_OF_ENDER, FEATHER, FISHING_ROD, GLOWSTONE_DUST,
	GRASS, INK_SACK, IRON_AXE, IRON_BOOTS, REDSTONE, STAINED_GLASS_PANE, WATCH, WOOL, WORKBENCH
}
