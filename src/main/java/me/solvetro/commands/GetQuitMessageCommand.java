/*
 * Shows a player the configured quit message with colours applied and their own name filled in,
 * then names the command for editing it. It needs morecommands.getquitmessage and rejects any
 * arguments with a usage line.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetQuitMessageCommand implements CommandExecutor {
	
	private Main plugin;

	public GetQuitMessageCommand(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("morecommands.getquitmessage")) {
			
			if(args.length == 0) {
				// The Message.Quit template gets '&' turned into the colour sign and {player}
				// replaced, e.g. "&c{player} left" for the sender.
				player.sendMessage(Main.prefix + "§eThe QuitMessage is: §6" 
			+ plugin.cfg.getString("Message.Quit").replace('&','§').replace("{player}", player.getName()) + "§e.");
				player.sendMessage(Main.prefix + "§eUse §6/setquitmessage set <Message> §eto edit it.");
			}else {
				player.sendMessage(Main.prefix + "§cUsage: /getquitmessage");
			}
		}else {
			player.sendMessage(Main.noPerm);
		}}else {
			sender.sendMessage(Main.noConsole);
		}
		return true;
	}
}
