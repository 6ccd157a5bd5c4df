package me.solvetro.commands;

import java.util.ArrayList;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /freeze for players who hold the permission and for the console, which holds every node.
 */
public class FreezeCommand implements CommandExecutor{
	
	/**
	 * UnfreezeCommand removes players from this same list, and MoveListener cancels the moves of every
	 * player in it.
	 */
	public static ArrayList<Player> freeze = new ArrayList<>();
	
	private Main plugin;
	public FreezeCommand(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(plugin.cfg.getString("Command.Freeze.Status").equalsIgnoreCase("true")) {
			if(sender.hasPermission("morecommands.freeze")) {
				// Exactly one argument, the name of an online player.
				if(args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						// Keeps the list free of duplicates, so a single removal unfreezes the
						// player.
						if(!freeze.contains(t)) {
							// Nothing here takes the entry out again; it stays until
							// UnfreezeCommand removes it.
							freeze.add(t);
							sender.sendMessage(Main.prefix + "§bThe Player §e" + t.getName() + " §bnow is freezed.");
						}else {
							sender.sendMessage(Main.prefix + "§bThe Player §e" + t.getName() + " §bis already freezed!");
						}
					}else {
						sender.sendMessage(Main.prefix + "§bThe Player §e" + args[0] + " §bisn't online!");
					}
				}else {
					sender.sendMessage(Main.prefix + "§bPlease use: §e/freeze <Player>");
				}
			}else {
				sender.sendMessage(Main.noPerm);
			}
		}else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
