/*
 * On every move, clears the player's AFK status with a broadcast and cancels the move for frozen
 * players, so they stay where they were. It shares the freeze list with FreezeCommand and
 * UnfreezeCommand, and the AFK list with ChatListener.
 */
package me.solvetro.listener;

import java.util.ArrayList;

import me.solvetro.commands.FreezeCommand;
import me.solvetro.main.Main;
import me.solvetro.other.ArrayListManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener{

	ArrayList<Player> freeze = FreezeCommand.freeze;
	
	ArrayList<Player> afk = ArrayListManager.Afk;
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(afk.contains(p)){
			afk.remove(p);
			Bukkit.broadcastMessage(Main.prefix + "§e" + p.getName() + " is no longer AFK.");
			}
		
		if(freeze.contains(p)) {
			e.setCancelled(true);
		}
	}
	
}
