/*
 * Rewrites death messages from config templates when Status.DeathMSGs is "true". It uses the
 * killer template when a player made the kill and the other template otherwise. When the switch is
 * off, setting the message to null hides it.
 */
package me.solvetro.listener;

import me.solvetro.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener{

	private Main plugin;

	public DeathListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity().getPlayer();
		Player k = e.getEntity().getKiller();
		
		if(plugin.cfg.getString("Status.DeathMSGs").equalsIgnoreCase("true")) {
			// getKiller returns a Player or null, so this test keeps k non-null wherever {killer}
			// is filled in.
			if(e.getEntity().getKiller() instanceof Player) {
				e.setDeathMessage(plugin.cfg.getString("Message.Death.Playerdeath").replace('&', '§').replace("{player}", p.getName()).replace("{killer}", k.getName()).replace(">>", "»"));
			}else {
				e.setDeathMessage(plugin.cfg.getString("Message.Death.Otherdeath").replace('&', '§').replace("{player}", p.getName()));
			}
		}else {
			e.setDeathMessage(null);
		}
	}
}
