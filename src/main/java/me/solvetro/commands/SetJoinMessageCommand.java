/*
 * Stores a new join message in the config from /setjoinmessage set <words>, or prints tag help for
 * /setjoinmessage tags. No Command.*.Status key is read, so only the permission check gates it.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SetJoinMessageCommand implements CommandExecutor
{
    private Main plugin;

    public SetJoinMessageCommand(final Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        try {
            if (sender instanceof Player) {
                final Player player = (Player)sender;
                if (player.hasPermission("morecommands.setjoinmessage")) {
                    // Accepts two or more arguments, or exactly the single word tags; a bare "set"
                    // fails here and gets the usage text.
                    if (args.length >= 2 || (args.length == 1 && args[0].equalsIgnoreCase("tags"))) {
                        // Help is shown whenever the first word is tags, even if more words
                        // follow.
                        if (args[0].equalsIgnoreCase("tags")) {
                            player.sendMessage(Main.prefix + "§eTags: {player}, to set the Playername in the JoinMessage.");
                            player.sendMessage(Main.prefix + "§eFor Colorcodes use the '&' Tags :D");
                        }
                        else if (args[0].equalsIgnoreCase("set")) {
                            String msg1 = "";
                            // Joins every word after "set", each with a leading space, so "set
                            // &aHi {player}" builds " &aHi {player}", leading space included.
                            for (int i = 1; i != args.length; ++i) {
                                msg1 += " " + args[i];
                            }
                            // replaceAll takes a regex, but & has no special meaning there, so
                            // every & becomes § and the example becomes " §aHi {player}".
                            final String msg2 = msg1.replaceAll("&", "§");
                            // The {player} tag is stored as written; only the preview below fills
                            // in the sender's name.
                            this.plugin.cfg.set("Message.Joined", msg2);
                            this.plugin.saveConfig();
                            player.sendMessage(Main.prefix + "§eThe Joinmessage is now:" + msg2.replace('&', '§').replace("{player}", player.getName()));
                            return true;
                        }
                        else {
                            player.sendMessage(Main.prefix + "§cUsage: /setjoinmessage set <Message> OR /setjoinmessage tags");
                        }
                    }
                    else {
                        player.sendMessage(Main.prefix + "§cUsage: /setjoinmessage set <Message> OR /setjoinmessage tags");
                    }
                }
                else {
                    player.sendMessage(Main.noPerm);
                }
            }
            else if (sender instanceof ConsoleCommandSender) {
                sender.sendMessage(Main.noConsole);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
