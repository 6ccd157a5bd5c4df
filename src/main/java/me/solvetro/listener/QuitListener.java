/*
 * Sets the text of each quit event from the config: when Status.QuitMSGs reads "true" in any case,
 * Message.Quit with & as §, {player} filled and ">>" as "»"; otherwise null, which leaves the quit
 * without a message.
 */
package me.solvetro.listener;

import me.solvetro.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener{
	
	private Main plugin;

	public QuitListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// /message toggle quit switches this status.
		if(plugin.cfg.getString("Status.QuitMSGs").equalsIgnoreCase("true")) {
			e.setQuitMessage(plugin.cfg.getString("Message.Quit").replace('&', '§').replace("{player}", p.getName()).replace(">>", "»"));
		}else {
			e.setQuitMessage(null);
		}
	}

}
