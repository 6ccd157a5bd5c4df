package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /cc: blank lines push every online player's chat out of view, then everyone is told who
 * cleared it.
 */
public class CCCommand implements CommandExecutor{

	private Main plugin;
	public CCCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.cfg.getString("Command.cc.Status").equalsIgnoreCase("true")) {
			if (sender.hasPermission("morecommands.cc")) {
				// The chat window keeps the last 100 lines.
				for (Player all : Bukkit.getOnlinePlayers()) {
					for (int i = 0; i < 100; i++) {
						all.sendMessage("");
					}
				}
				// Sent after the blank lines, so this notice stays in view; {player} is the
				// sender's name, which may be the console's.
				Bukkit.broadcastMessage(plugin.cfg.getString("Command.cc.ChatMSG").replace('&', '§').replace("{player}", sender.getName()));
			} else {
				sender.sendMessage(Main.noPerm);
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
