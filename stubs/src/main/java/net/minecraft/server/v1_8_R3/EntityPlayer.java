// Stand-in for the Bukkit 1.8.8 server, not the real one: the server's handle of a player.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	/** The player's ping in milliseconds. */
	public int ping;
}
