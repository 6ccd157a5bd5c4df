/*
 * Kicks an online player with a reason and alerts staff holding morecommands.seekick through the
 * config template Message.Teambroadcast.Kicked. Checks run in order: the Command.Kick.Status
 * switch, the morecommands.kick permission, then the sender kind. Player senders kick with a fixed
 * screen naming them, while console kicks use the Message.Kicked template. Both need a target name
 * and at least one reason word.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {
	
	private Main plugin;

	public KickCommand(Main plugin) {
		this.plugin = plugin; 
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(plugin.cfg.getString("Command.Kick.Status").equalsIgnoreCase("true")) {
		if(sender.hasPermission("morecommands.kick")) {
		if(sender instanceof Player) {
			Player player = (Player) sender;

			if(args.length >= 2) {
				// Null when no online player matches the name, which leads to the not-online
				// reply.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target != null) {
					String msg = "";
					// Joins every word after the name, each with a leading space, so /kick Steve
					// spam bot gives " spam bot". The loop ends because args.length is at least 2.
					for(int i = 1; i != args.length; i++) {
						msg += " " + args[i];
					}
					msg = msg.replaceAll("&", "§");

					target.kickPlayer("§cYou have been kicked by " + player.getName() + ".\n§8\n§cReason:§e" + msg);
					player.sendMessage(Main.prefix + "§aYou have kicked §e" + args[0] + "§efor the Reason " + msg);
					// {staff}, {player} and {reason} are filled in after the template's colour
					// conversion, and '&' typed in the reason was already converted above.
					Bukkit.broadcast(plugin.cfg.getString("Message.Teambroadcast.Kicked").replace('&','§').replace(
					"{staff}", player.getName()).replace("{player}", target.getName()).replace("{reason}", msg),
					"morecommands.seekick");	
				}else {
					player.sendMessage(Main.prefix + "§cThe player " + args[0] + " §cisn't online!");
				}
			}else {
				player.sendMessage(Main.prefix + "§cplease use: /kick <Player> <Reason>");
			}
		}else if(sender instanceof ConsoleCommandSender) {
			if(args.length >= 2) {
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target != null) {
					String msg = "";
					for(int i = 1; i != args.length; i++) {
						msg += " " + args[i];
					}
					msg = msg.replaceAll("&", "§");
					target.kickPlayer(plugin.cfg.getString("Message.Kicked").replace('&','§').replace("{reason}", msg));
					sender.sendMessage(	Main.prefix + "§aYou have kicked §e" + args[0] + "§efor the Reason " + msg);
					Bukkit.broadcast(plugin.cfg.getString("Message.Teambroadcast.Kicked").replace('&','§').replace(
							"{staff}", sender.getName()).replace("{player}", target.getName()).replace("{reason}", msg),
							"morecommands.seekick");	
				}else {
					sender.sendMessage(Main.prefix + "§cThe Player " + args[0] + " §cisn't online!");
				}
			}else {
				sender.sendMessage(Main.prefix + "§cplease use: /kick <Player> <Reason>");
			}
		}
			}else {
				sender.sendMessage(Main.noPerm);
			}}else {
				sender.sendMessage(Main.Disabledcommand);
			}
		return true;
	}
	
}
