// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
