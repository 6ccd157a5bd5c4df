package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /ban for players who hold the permission and for the console. A ban is the string "true"
 * under Players.<name>.isBanned in the config, which LoginListener checks and /unban clears.
 */
public class BanCommand implements CommandExecutor{

	private Main plugin;
	public BanCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Each command is switched by its own Status string in the config; only "true", in any
		// case, enables it.
		if (plugin.cfg.getString("Command.MCMDBan.Status").equalsIgnoreCase("true")) {
			if (sender.hasPermission("morecommands.ban")) {
				// A name plus at least one word of reason; a bare name gets the usage text
				// instead.
				if (args.length >= 2) {
					// The offline lookup also finds players who are not online, as /unban does.
					OfflinePlayer ofp = Bukkit.getOfflinePlayer(args[0]);
					// A name that never joined has no entry yet, and counts as not banned.
					if (!"true".equalsIgnoreCase(plugin.cfg.getString("Players." + ofp.getName() + ".isBanned"))) {
						String msg = "";
						// Every reason word gets a leading space, so "/ban x spamming" stores "
						// spamming", and the messages rely on that space.
						for (int i = 1; i != args.length; i++) {
							msg += " " + args[i];
						}
						// & codes in the reason become formatting codes before the reason is
						// stored and shown.
						msg = msg.replaceAll("&", "§");
						plugin.cfg.set("Players." + ofp.getName() + ".isBanned", "true");
						plugin.cfg.set("Players." + ofp.getName() + ".banReason", msg);
						plugin.saveConfig();
						// Only an online player is kicked here; an offline one meets the ban at
						// his next login.
						if (ofp.getPlayer() != null) {
							ofp.getPlayer().kickPlayer(plugin.cfg.getString("Message.Banned.Kickban").replace('&', '§').replace("{reason}", msg));
						}
						sender.sendMessage(Main.prefix + "§aYou have banned §e" + ofp.getName() + " §afor the Reason" + msg);
						// Only holders of morecommands.seeban learn who banned whom.
						Bukkit.broadcast(plugin.cfg.getString("Message.Teambroadcast.Banned").replace('&', '§').replace(
								"{staff}", sender.getName()).replace("{player}", ofp.getName()).replace("{reason}", msg),
								"morecommands.seeban");
					} else {
						sender.sendMessage(Main.prefix + "§4" + args[0] + " §cis already banned.");
					}
				} else {
					sender.sendMessage(Main.prefix + "§cPlease use: §e/ban <Player> <Reason>");
				}
			} else {
				sender.sendMessage(Main.noPerm);
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		// Always true, so Bukkit never sends the plugin.yml usage on top of these messages.
		return true;
	}

}
