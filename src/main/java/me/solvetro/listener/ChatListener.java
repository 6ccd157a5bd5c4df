/*
 * On each chat message, clears the sender's AFK status, may block the message while chat is
 * locked, turns & colour codes into colours for permitted players, and cancels messages from
 * players whose config mute flag is "true". It reads the AFK and chat lists from ArrayListManager
 * and the mute keys that UnmuteCommand writes.
 */
package me.solvetro.listener;

import java.util.ArrayList;

import me.solvetro.main.Main;
import me.solvetro.other.ArrayListManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{

	Main plugin;
	
	public ChatListener(Main plugin) {
		this.plugin = plugin;
	}

	ArrayList<Player> Chat = ArrayListManager.Chat;
	ArrayList<Player> afk = ArrayListManager.Afk;
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		if(afk.contains(p)){
		afk.remove(p);
		Bukkit.broadcastMessage(Main.prefix + "§e" + p.getName() + " is now longer AFK.");
		}
		
		// Chat counts as locked when any online player is in the Chat list; the notice is sent
		// once per listed player, so a sender can receive it several times.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(Chat.contains(all)) {
				if(!p.hasPermission("morecommands.chatbypass")) {
					e.setCancelled(true);
					p.sendMessage("§cYour Message cannot be send. Reason: §4The Chat is deactivated.");
				}
			}
		}
		if(p.hasPermission("morecommands.colorchat")) {
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
		
		// The mute check runs separately from the lock check, so the chatbypass permission doesn't
		// let a muted player through.
		if(plugin.cfg.getString("Players." + p.getName() + ".isMuted").equalsIgnoreCase("true")) {
			e.setCancelled(true);
			p.sendMessage(plugin.cfg.getString("Message.Muted").replace('&', '§').replace("{reason}", plugin.cfg.getString("Players." + p.getName() + ".muteReason")));
		}
	}
}
