/*
 * Sends a staff-only chat line built from the Message.Staffchat.prefix template, while
 * Command.StaffChat.Status is true. Players need morecommands.staffchat, and the console may send
 * too. Readers are online players holding morecommands.staffchat.see, and the console gets a copy
 * of each message. In the template, & codes become §, {player} and {message} are filled in, and
 * every ">>" becomes "»".
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor
{
    private Main plugin;

    public StaffChatCommand(final Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (this.plugin.cfg.getString("Command.StaffChat.Status").equalsIgnoreCase("true")) {
            if (sender instanceof Player) {
                final Player player = (Player)sender;
                if (player.hasPermission("morecommands.staffchat")) {
                    if (args.length >= 1) {
                        String msg1 = "";
                        // Every argument gets a leading space, so the message part always starts
                        // with a space.
                        for (int i = 0; i != args.length; ++i) {
                            msg1 += " " + args[i];
                        }
                        final String msg2 = msg1.replaceAll("&", "§");
                        // ">>" is replaced after {message} is inserted, so a ">>" typed by the
                        // player also turns into "»". Example: template "&7{player} >> {message}",
                        // player Alex and "/staffchat hi" give "§7Alex »  hi", with two spaces,
                        // one from the template and one from the join.
                        Bukkit.broadcast(this.plugin.cfg.getString("Message.Staffchat.prefix").replace('&', '§').replace("{player}", player.getName()).replace("{message}", msg2).replace(">>", "»"), "morecommands.staffchat.see");
                        Bukkit.getConsoleSender().sendMessage(this.plugin.cfg.getString("Message.Staffchat.prefix").replace('&', '§').replace("{player}", player.getName()).replace("{message}", msg2).replace(">>", "»"));
                        return true;
                    }
                    // After the usage text, control falls through to the final return false.
                    player.sendMessage(Main.prefix + "§cUsage: /staffchat <Message>");
                }
                else {
                    player.sendMessage(Main.noPerm);
                }
            }
            else if (sender instanceof ConsoleCommandSender && args.length >= 1) {
                String msg = "";
                for (int i = 0; i != args.length; ++i) {
                    msg += " " + args[i];
                }
                msg = msg.replaceAll("&", "§");
                // Here the readers are found by checking each online player's permission instead
                // of calling Bukkit.broadcast.
                for (final Player team : Bukkit.getOnlinePlayers()) {
                    if (team.hasPermission("morecommands.staffchat.see")) {
                        team.sendMessage(this.plugin.cfg.getString("Message.Staffchat.prefix").replace('&', '§').replace("{player}", sender.getName()).replace("{message}", msg).replace(">>", "»"));
                    }
                }
                Bukkit.getConsoleSender().sendMessage(this.plugin.cfg.getString("Message.Staffchat.prefix").replace('&', '§').replace("{player}", sender.getName()).replace("{message}", msg).replace(">>", "»"));
                return true;
            }
        }
        else {
            sender.sendMessage(Main.Disabledcommand);
        }
        // Reached on every path except the two that send a staff message, including the usage,
        // no-permission and disabled replies; returning false makes Bukkit add the command's usage
        // text as well.
        return false;
    }
}
