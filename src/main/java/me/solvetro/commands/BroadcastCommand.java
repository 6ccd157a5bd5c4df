/*
 * Checks three gates in turn, and each failed one sends its own reply: the
 * Command.Broadcast.Status value must read "true" in any case, the sender must hold
 * morecommands.broadcast, and at least one word must follow. Only then does the server get two
 * broadcasts.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /broadcast: everyone gets Message.Broadcast followed by the message, and holders of
 * morecommands.whobroadcasted are told who sent it.
 */
public class BroadcastCommand implements CommandExecutor{

	private Main plugin;
	public BroadcastCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.cfg.getString("Command.Broadcast.Status").equalsIgnoreCase("true")) {
			if (sender.hasPermission("morecommands.broadcast")) {
				if (args.length >= 1) {
					String msg = "";
					// Each word gets a leading space, so the words hello and all become " hello
					// all", and that space is what follows the prefix.
					for (int i = 0; i != args.length; i++) {
						msg += " " + args[i];
					}
					// Only the configured prefix has & turned into §, while the sender's words go
					// out as typed.
					Bukkit.broadcastMessage(plugin.cfg.getString("Message.Broadcast").replace('&', '§') + msg);
					Bukkit.broadcast(Main.prefix + "§e" + sender.getName() + " §bbroadcasted this Message.", "morecommands.whobroadcasted");
				} else {
					sender.sendMessage(Main.prefix + "§cPlease use: §e/broadcast <Message>");
				}
			} else {
				sender.sendMessage(Main.noPerm);
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
