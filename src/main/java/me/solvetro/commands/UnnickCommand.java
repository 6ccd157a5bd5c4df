/*
 * Lets a player drop their own nickname: they leave the nick list shared with NickCommand, and
 * their display name goes back to their account name. Only holders of morecommands.unnick whose
 * name matches one hard-coded account can use it. Other permitted players are told it isn't ready,
 * and the console is told to use it in game.
 */
package me.solvetro.commands;

import java.util.ArrayList;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class UnnickCommand implements CommandExecutor{

	/**
	 * This is the same list object as NickCommand.nick, so the removal here is seen there.
	 */
	ArrayList<Player> nick = NickCommand.nick;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("morecommands.unnick")) {
			if(p.getName().equalsIgnoreCase("ExampleAdmin")) {
			// The command takes no arguments; any argument gets the usage reply.
			if(args.length==0){
				if(nick.contains(p)) {
					nick.remove(p);
					p.setDisplayName(p.getName());
					p.sendMessage(Main.prefix + "§aYou successfully unnicked yourself.");
				}else {
					p.sendMessage(Main.prefix + "§cyou already don't have a nick!");
				}
			}else {
				p.sendMessage(Main.prefix + "§cPlease use: /unnick");
			}
			
			}else {
				p.sendMessage(Main.prefix + "§cThis function isn't ready yet.");
			}
			}else {
				p.sendMessage(Main.noPerm);
			}
		}else if(sender instanceof ConsoleCommandSender) {
			sender.sendMessage(Main.prefix + "§cplease use this command ingame");
		}
		return true;
	}

}
