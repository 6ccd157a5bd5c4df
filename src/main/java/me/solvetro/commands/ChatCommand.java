package me.solvetro.commands;

import java.util.ArrayList;

import me.solvetro.main.Main;
import me.solvetro.other.ArrayListManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /chat on|off. "off" puts the sender into ArrayListManager.Chat, so ChatListener refuses chat
 * from everyone without morecommands.chatbypass while he is online; "on" empties the list.
 */
public class ChatCommand implements CommandExecutor{

	/**
	 * The same list object ArrayListManager.Chat held at construction, so adds and clears here
	 * reach ChatListener.
	 */
	ArrayList<Player> Chat = ArrayListManager.Chat;
	
	private Main plugin;
	public ChatCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.cfg.getString("Command.Chat.Status").equalsIgnoreCase("true")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("morecommands.chat")) {
					// Exactly one word, "off" or "on" in any case; anything else gets the usage
					// text.
					if (args.length == 1 && args[0].equalsIgnoreCase("off")) {
						// Keeps a second /chat off from adding the sender twice.
						if (!Chat.contains(p)) {
							Chat.add(p);
						}
						Bukkit.broadcastMessage(plugin.cfg.getString("Command.Chat.off").replace('&', '§').replace("{player}", p.getName()));
					} else if (args.length == 1 && args[0].equalsIgnoreCase("on")) {
						// Clear, not remove: one "on" lifts every player's "off", including other
						// staff's.
						Chat.clear();
						Bukkit.broadcastMessage(plugin.cfg.getString("Command.Chat.on").replace('&', '§').replace("{player}", p.getName()));
					} else {
						p.sendMessage(Main.prefix + "§cPlease use: §e/chat <on/off>");
					}
				} else {
					p.sendMessage(Main.noPerm);
				}
			} else {
				// The list holds players, so only a player can switch the chat off.
				sender.sendMessage(Main.noConsole);
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
