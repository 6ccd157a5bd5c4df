/*
 * Clears a player's mute by rewriting the text flags stored under Players.<name> in the plugin
 * config, the same keys ChatListener reads to block chat. Only online targets are handled. After
 * an unmute, the sender, the target and every holder of morecommands.unmute.see are told. The
 * console follows the same path without a permission check.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class UnmuteCommand implements CommandExecutor{
	
	Main plugin;
	public UnmuteCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(plugin.cfg.getString("Command.Unmute.Status").equalsIgnoreCase("true")) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("morecommands.unmute")) {
				if(args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
					// Any stored value other than "false", ignoring case, counts as muted, so the
					// unmute goes ahead.
					if(plugin.cfg.getString("Players." + t.getName() + ".isMuted").equalsIgnoreCase("false")) {
						sender.sendMessage(Main.prefix + "§c" + t.getName() + " §cisn't Muted.");
					}else {
					// The flags are strings, not booleans; "false" and the literal text "null"
					// match the defaults JoinListener writes for a new player.
					plugin.cfg.set("Players." + t.getName() + ".isMuted", "false");
					plugin.cfg.set("Players." + t.getName() + ".muteReason", "null");
					p.sendMessage(Main.prefix + "§aYou unmuted §e" + t.getName());
					t.sendMessage(Main.prefix + "§aYou were unmuted by §e" + p.getName());
					// The config template has & turned into the section sign so colour codes work,
					// {staff} and {player} filled in, and ">>" turned into »; for example
					// "&e{staff} >> {player}" becomes "§eMod » Steve". Only holders of
					// morecommands.unmute.see receive it.
					Bukkit.broadcast(plugin.cfg.getString("Message.Teambroadcast.Unmuted").replace('&', '§').replace("{staff}", p.getName()).replace("{player}", t.getName()).replace(">>", "»"), "morecommands.unmute.see");
					}
					}else {
						// A target who is not online is refused, even if the config still marks
						// them as muted.
						p.sendMessage(Main.prefix + "§cOfflinePlayer Support not added yet");
					}
				}else {
					p.sendMessage(Main.prefix + "§cUsage: /unmute <Player>");
				}
			}else {
				p.sendMessage(Main.noPerm);
			}
		}else if(sender instanceof ConsoleCommandSender) {
			// The console path mirrors the player path; sender.getName() names the console in the
			// target's message and in the broadcast.
			if(args.length == 1) {
				Player t = Bukkit.getPlayer(args[0]);
				if(t != null) {
				if(plugin.cfg.getString("Players." + t.getName() + ".isMuted").equalsIgnoreCase("false")) {
					sender.sendMessage(Main.prefix + "§c" + t.getName() + " §cisn't Muted.");
				}else {
				plugin.cfg.set("Players." + t.getName() + ".isMuted", "false");
				plugin.cfg.set("Players." + t.getName() + ".muteReason", "null");
				sender.sendMessage(Main.prefix + "§aYou unmuted §e" + t.getName());
				t.sendMessage(Main.prefix + "§aYou were unmuted by §e" + sender.getName());
				Bukkit.broadcast(plugin.cfg.getString("Message.Teambroadcast.Unmuted").replace('&', '§').replace("{staff}", sender.getName()).replace("{player}", t.getName()).replace(">>", "»"), "morecommands.unmute.see");
				}
				}else {
					sender.sendMessage(Main.prefix + "§cOfflinePlayer Support not added yet!");
				}
			}else {
				sender.sendMessage(Main.prefix + "§cUsage: /unmute <Player>");
			}
		}
		}else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}
}
