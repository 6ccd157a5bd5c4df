/*
 * Handles the bare gamemode command, which changes nothing. When Command.GM.Status is "true", it
 * only points permitted players to the four numbered gamemode commands.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class GMCommands implements CommandExecutor {
	
	private Main plugin;

	public GMCommands(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(plugin.cfg.getString("Command.GM.Status").equalsIgnoreCase("true")) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("morecommands.gm")) {
				player.sendMessage(Main.prefix + "§cPlease use: §e/gm0 /gm1 /gm2 /gm3");
			}else {
				player.sendMessage(Main.noPerm);
			}
		}else if(sender instanceof ConsoleCommandSender) {
			sender.sendMessage(Main.noConsole);
		}
			}else {
				sender.sendMessage(Main.Disabledcommand);
			}
		return true;
	}
	
}
