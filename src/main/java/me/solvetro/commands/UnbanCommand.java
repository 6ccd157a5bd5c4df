/*
 * Lifts this plugin's config-based ban by setting a player's isBanned entry back to "false", for
 * permitted players and for the console through two parallel branches. The entry is keyed by the
 * resolved OfflinePlayer name rather than the typed argument. Online holders of the unbansee
 * permission are told about each unban.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class UnbanCommand implements CommandExecutor{

	private Main plugin;
	public UnbanCommand(Main plugin) {
		this.plugin = plugin;
	}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.cfg.getString("Command.Unban.Status").equalsIgnoreCase("true")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				
				if (player.hasPermission("morecommands.unban")) {
					if (args.length == 1) {
						OfflinePlayer ofp = Bukkit.getOfflinePlayer(args[0]);
						
						// Notices go out before the flag is cleared below. Each one needs the flag
						// to still read true, so swapping the order would notify nobody; a name
						// that is not banned notifies nobody either.
						for (Player all : Bukkit.getOnlinePlayers()) {
							// Reads the ban flag as a string. A name with no entry counts as not banned.
							if (all.hasPermission("morecommands.unbansee") && "true".equalsIgnoreCase(plugin.cfg.getString("Players." + ofp.getName() + ".isBanned"))) {
								all.sendMessage(Main.prefix + "§a" + player.getName() + " §eunbanned the player " + ofp.getName());
							}
						}
						
						if ("true".equalsIgnoreCase(plugin.cfg.getString("Players." + ofp.getName() + ".isBanned"))) {
							plugin.cfg.set("Players." + ofp.getName() + ".isBanned", "false");
							// The reason is overwritten with the literal text "null", not removed.
							plugin.cfg.set("Players." + ofp.getName() + ".banReason", "null");
							// Saved only when something changed; the not-banned branch writes
							// nothing.
							plugin.saveConfig();
							player.sendMessage(Main.prefix + "§aYou successfully unbanned §6" + args[0]);
						} else {
							player.sendMessage(Main.prefix + "§4" + args[0] + " §cisn't banned.");
						}
						
					} else {
						player.sendMessage(Main.prefix + "§cPlease use: §e/unban <Player>");
					}
				} else {
					sender.sendMessage(Main.noPerm);
				}
			} else {
				// The console branch repeats the same steps, naming CONSOLE in the notice; any
				// other sender type gets no reply.
				if (sender instanceof ConsoleCommandSender) {
					if (args.length == 1) {
						OfflinePlayer ofp = Bukkit.getOfflinePlayer(args[0]);
						
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.hasPermission("morecommands.unbansee") && "true".equalsIgnoreCase(plugin.cfg.getString("Players." + ofp.getName() + ".isBanned"))) {
								all.sendMessage(Main.prefix + "§aCONSOLE §eunbanned the player " + ofp.getName());
							}
						}
						
						if ("true".equalsIgnoreCase(plugin.cfg.getString("Players." + ofp.getName() + ".isBanned"))) {
							plugin.cfg.set("Players." + ofp.getName() + ".isBanned", "false");
							plugin.cfg.set("Players." + ofp.getName() + ".banReason", "null");
							plugin.saveConfig();
							sender.sendMessage(Main.prefix + "§aYou successfully unbanned §6" + args[0]);
						} else {
							sender.sendMessage(Main.prefix + "§4" + args[0] + " §cisn't banned.");
						}
					} else {
						sender.sendMessage(Main.prefix + "§cPlease use: §e/unban <Player>");
					}
				}
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
