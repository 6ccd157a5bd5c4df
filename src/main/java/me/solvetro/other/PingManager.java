package me.solvetro.other;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PingManager {
	
	/**
	 * The player's ping in milliseconds, as the server's player handle holds it.
	 */
	public static int getPing(CraftPlayer player){
		// Tied to the v1_8_R3 server classes this file imports.
		return player.getHandle().ping;
	}

}
