/*
 * Handles /unfreeze by removing a named online player from the freeze list shared with
 * FreezeCommand, the list MoveListener checks to cancel movement. A config switch gates the whole
 * command. Players need morecommands.unfreeze while the console skips that check, and both paths
 * give the same replies.
 */
package me.solvetro.commands;

import java.util.ArrayList;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class UnfreezeCommand implements CommandExecutor{
	
	/**
	 * This is the same list object as FreezeCommand.freeze, taken when this class is constructed,
	 * so removals here are seen by MoveListener and FreezeCommand.
	 */
	ArrayList<Player> freeze = FreezeCommand.freeze;
	
	private Main plugin;
	public UnfreezeCommand(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		// The status is stored as text and compared ignoring case, so "TRUE" also enables the
		// command; any other value sends the disabled message.
		if(plugin.cfg.getString("Command.Unfreeze.Status").equalsIgnoreCase("true")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				if(p.hasPermission("morecommands.unfreeze")) {
					// Exactly one argument is accepted; no name or two names get the usage hint.
					if(args.length == 1) {
						// Bukkit.getPlayer only finds online players, so an offline name gives
						// null and the "isn't online" reply.
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
						if(freeze.contains(t)) {
							freeze.remove(t);
							p.sendMessage(Main.prefix + "§bThe Player §e" + t.getName() + " §bnow is no longer freezed.");
						}else {
							p.sendMessage(Main.prefix + "§bThe Player §e" + t.getName() + " §bisn't freezed!");
							}
						}else {
							p.sendMessage(Main.prefix + "§bThe Player §e" + args[0] + " §bisn't online!");
						}
					}else {
						p.sendMessage(Main.prefix + "§bPlease use: §e/unfreeze <Player>");
					}
				}else {
					p.sendMessage(Main.noPerm);
				}
			}else if(sender instanceof ConsoleCommandSender) {
				if(args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
					if(freeze.contains(t)) {
						freeze.remove(t);
						sender.sendMessage(Main.prefix + "§bThe Player §e" + t.getName() + " §bnow is no longer freezed.");
					}else {
						sender.sendMessage(Main.prefix + "§bThe Player §e" + t.getName() + " §bisn't freezed!");
					}
				}else {
					sender.sendMessage(Main.prefix + "§bThe Player §e" + args[0] + " §bisn't online!");
				}
			}else {
				sender.sendMessage(Main.prefix + "§bPlease use: §e/unfreeze <Player>");
			}
			}
		}else {
			sender.sendMessage(Main.Disabledcommand);
		}
		// Returning true in every case stops Bukkit from printing the command's usage line.
		return true;
	}
	
	
}
