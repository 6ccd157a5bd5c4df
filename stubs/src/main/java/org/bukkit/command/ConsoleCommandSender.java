// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.command;

/** The server console: it holds every permission node. */
public interface ConsoleCommandSender extends CommandSender {
}
