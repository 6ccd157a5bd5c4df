/*
 * Replies with the current online count from OnlinePlayers.get() against the server's maximum
 * slots when Command.List.Status is "true". It has no permission check.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;
import me.solvetro.other.OnlinePlayers;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ListCommand implements CommandExecutor {

	private Main plugin;

	public ListCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (plugin.cfg.getString("Command.List.Status").equalsIgnoreCase("true")) {
			// Only players and the console get the count; other sender kinds receive no reply,
			// while the disabled notice goes to any sender.
			if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
				sender.sendMessage(Main.prefix + "§eAt this moment, there are §c" + OnlinePlayers.get() + "§7/§c"
						+ Bukkit.getMaxPlayers() + "§e online!");
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
