// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit;

public enum Material {
	AIR, BARRIER, WOOL, STICK, COMPASS, STAINED_GLASS_PANE, PAPER, ICE, PACKED_ICE, GRASS, COMMAND, SKULL_ITEM, EMERALD,
	DIAMOND_SWORD
}
