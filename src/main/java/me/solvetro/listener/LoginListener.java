/*
 * At login, refuses players whose config isBanned flag is "true". The kick screen comes from the
 * Banscreen template with the stored ban reason, both with & colour codes converted. Any
 * exception, such as a player with no config entry yet, lets the login through.
 */
package me.solvetro.listener;

import me.solvetro.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener{
	
	private Main plugin;

	public LoginListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		try {
		Player p = e.getPlayer();
		if(plugin.cfg.getString("Players." + p.getName() + ".isBanned").equalsIgnoreCase("true")) {
			e.setResult(PlayerLoginEvent.Result.KICK_OTHER);
			e.setKickMessage(plugin.cfg.getString("Message.Banned.Banscreen").replace('&', '§').replace("{reason}", plugin.cfg.getString("Players." + p.getName() + ".banReason").replace('&', '§')));
			// disallow sets the result and the message together, here repeating the values set
			// just above.
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, e.getKickMessage());
		}
		}catch(Exception exc) {
			
		}
	}

}
