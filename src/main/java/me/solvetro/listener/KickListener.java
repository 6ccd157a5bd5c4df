/*
 * At login, refuses a player on the server's own ban list with KICK_BANNED, showing the event's
 * current kick message as the reason.
 */
package me.solvetro.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class KickListener implements Listener{
	
	@EventHandler
	public void onBan(PlayerLoginEvent e) {
		if(e.getPlayer().isBanned()) {
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cYou are banned.\n§8\n§cReason: " +e.getKickMessage());
		}
	}

}
