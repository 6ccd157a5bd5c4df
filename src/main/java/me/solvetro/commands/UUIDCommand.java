/*
 * Answers the uuid command for any sender type, with no permission check, by looking up the single
 * name given. An online match reports its UUID and entity ID; otherwise the offline player's UUID
 * is shown.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UUIDCommand implements CommandExecutor{

	private Main plugin;
	public UUIDCommand(Main plugin) {
		this.plugin = plugin;
	}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.cfg.getString("Command.UUID.Status").equalsIgnoreCase("true")) {
			if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				// Resolved even when the player is online, but only read in the else branch.
				OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[0]);
				if (target != null) {
					sender.sendMessage(Main.prefix + "§aThe §6UUID §afrom " + args[0] + "§a: §6" + target.getUniqueId());
					sender.sendMessage(Main.prefix + "§aAnd the §6EID §afrom " + args[0] + "§a: §6 " + target.getEntityId());
				} else {
					sender.sendMessage(Main.prefix + "§aThe §6UUID §afrom " + args[0] + "§a: §6" + offlineTarget.getUniqueId());
				}
				
			} else {
				sender.sendMessage(Main.prefix + "§cPlease use: §e/uuid <Player>");
			}
		}  else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
