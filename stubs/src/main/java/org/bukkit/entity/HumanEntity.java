// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.entity;

/** What clicks in an inventory; on this server always a Player. */
public interface HumanEntity {
}
