/*
 * On join, registers default ban and mute flags for the player in the config and saves it. It then
 * sets or hides the join message based on Status.JoinMSGs. LoginListener, ChatListener and
 * UnmuteCommand read these flags.
 */
package me.solvetro.listener;

import me.solvetro.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{
	
	private Main plugin;

	public JoinListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// addDefault with copyDefaults(true) only fills keys that are missing, so an existing ban
		// or mute survives a rejoin.
		plugin.cfg.addDefault("Players." + p.getName() + ".isBanned", "false");
		plugin.cfg.addDefault("Players." + p.getName() + ".banReason", "null");
		plugin.cfg.addDefault("Players." + p.getName() + ".isMuted", "false");
		plugin.cfg.addDefault("Players." + p.getName() + ".muteReason", "null");
		plugin.cfg.options().copyDefaults(true);
		plugin.saveConfig();
		
		if(plugin.cfg.getString("Status.JoinMSGs").equalsIgnoreCase("true")) {
			e.setJoinMessage(plugin.cfg.getString("Message.Joined").replace('&', '§').replace("{player}", p.getName()).replace(">>", "»"));
			// The version greeting goes only to one hard-coded name, and the update hint only to
			// operators; both are sent only while join messages are on.
			if(p.getName().equalsIgnoreCase("ExampleAdmin"))
				p.sendMessage(Main.prefix + "§eHey ExampleAdmin, we are using MoreCommands " + Main.version + " §eon your Server.");
			if(p.isOp())
				p.sendMessage(Main.prefix + "§6Check Updates here: https://updates.example/plugin");
		}else {
			e.setJoinMessage(null);
		}
	}

}
