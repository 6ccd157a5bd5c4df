// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.event;

/** What the server fires to the @EventHandler methods of the registered listeners. */
public abstract class Event {
}
