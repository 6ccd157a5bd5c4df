// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	OfflinePlayer getOfflinePlayer(String name);

	int getMaxPlayers();

	/** Sends the message to every online player and the console. */
	int broadcastMessage(String message);

	/** Sends the message to every online player holding the permission, and the console. */
	int broadcast(String message, String permission);

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	/** Disables the plugin and enables it again from its jar. */
	void reload();
}
