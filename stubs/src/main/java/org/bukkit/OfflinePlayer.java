// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	/** Whether the server's own ban list holds this player. */
	boolean isBanned();

	/** The online player, or null. */
	Player getPlayer();
}
