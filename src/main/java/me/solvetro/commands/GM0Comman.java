/*
 * Handles the command that puts the sending player into survival mode, gated in order by a config
 * switch, a player-only check and the morecommands.gm0 permission. A player already in survival
 * gets a notice instead. Otherwise the mode changes, the player is told, and holders of
 * morecommands.getgmchange get an announcement unless the player is listed in
 * AlertManager.GMChange.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;
import me.solvetro.other.AlertManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GM0Comman implements CommandExecutor {
	
	private Main plugin;

	public GM0Comman(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Any casing of "true" enables the command, so "TRUE" or "True" both work.
		if(plugin.cfg.getString("Command.GM0.Status").equalsIgnoreCase("true")) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("morecommands.gm0")) {
				if(!player.getGameMode().equals(GameMode.SURVIVAL)) {
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(Main.prefix + "§aYour Gamemode is now §6" + player.getGameMode());
					if(!AlertManager.GMChange.contains(player)) 
					Bukkit.broadcast(Main.gmprefix + "§2§oThe Player §e§o" + player.getName() + " §2§ohas switched his Gamemode to §6§o"
					+ player.getGameMode(), "morecommands.getgmchange");
				}else {
					player.sendMessage(Main.prefix + "§cYour Gamemode is already " + player.getGameMode());
				}
			}else {
				player.sendMessage(Main.noPerm);
			}
		}else {
			sender.sendMessage(Main.noConsole);
		}
		}else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}
	
}
