/*
 * Stores a new quit message under Message.Quit from /setquitmessage set <words>, or prints tag
 * help for /setquitmessage tags; only the morecommands.setquitmessage permission gates it, with no
 * config status check.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SetQuitMessageCommand implements CommandExecutor
{
    private Main plugin;

    public SetQuitMessageCommand(final Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (sender instanceof Player) {
            final Player player = (Player)sender;
            if (player.hasPermission("morecommands.setquitmessage")) {
                // Two or more arguments, or exactly the word tags, pass; a bare "set" gets the
                // usage text instead.
                if (args.length >= 2 || (args.length == 1 && args[0].equalsIgnoreCase("tags"))) {
                    // Tags wins whenever it is the first word, whatever follows.
                    if (args[0].equalsIgnoreCase("tags")) {
                        player.sendMessage(Main.prefix + "§eTags: {player}, to set the Playername in the QuitMessage.");
                        player.sendMessage(Main.prefix + "§eFor Colorcodes use the '&' Tags :D");
                    }
                    else if (args[0].equalsIgnoreCase("set")) {
                        String msg1 = "";
                        // Starts at index 1 to skip "set"; the length check guarantees at least
                        // one word, so the stored text always begins with a space, e.g. "set
                        // &cbye" stores " &cbye" before conversion.
                        for (int i = 1; i != args.length; ++i) {
                            msg1 += " " + args[i];
                        }
                        // Every & becomes §, so the example is saved as " §cbye".
                        final String msg2 = msg1.replaceAll("&", "§");
                        // {player} stays in the stored text; only the preview replaces it with the
                        // sender's name.
                        this.plugin.cfg.set("Message.Quit", msg2);
                        this.plugin.saveConfig();
                        player.sendMessage(Main.prefix + "§eThe quitmessage is now: " + msg2.replace('&', '§').replace("{player}", player.getName()));
                        return true;
                    }
                    else {
                        player.sendMessage(Main.prefix + "§cUsage: /setquitmessage set Message OR /setquitmessage tags");
                    }
                }
                else {
                    player.sendMessage(Main.prefix + "§cUsage: /setquitmessage set Message OR /setquitmessage tags");
                }
            }
            else {
                player.sendMessage(Main.noPerm);
            }
        }
        else if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(Main.noConsole);
        }
        // Returns true on every path, so Bukkit never prints its own usage text.
        return true;
    }
}
