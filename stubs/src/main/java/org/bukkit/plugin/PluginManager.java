// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/** Registers each @EventHandler method of the listener, until the plugin is disabled. */
	void registerEvents(Listener listener, Plugin plugin);
}
