/*
 * Mutes an online player by writing a flag and a reason under that player's name in the plugin
 * config and saving it. It then tells the target, confirms to the sender, and broadcasts a staff
 * notice to holders of morecommands.mute.see. Players need morecommands.mute, while the console
 * runs the same steps with no permission check. All replies are built from Main's prefix or from
 * config templates with & turned into §.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class MuteCommand implements CommandExecutor {

    /**
     * Plugin instance used to read and write cfg and to save it.
     */
    Main plugin;
    public MuteCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // Toggle stored as a string and compared ignoring case; any value other than "true" gives
        // the disabled reply.
        if(this.plugin.cfg.getString("Command.Mute.Status").equalsIgnoreCase("true")){
            if (sender instanceof Player){
                Player p = (Player) sender;
                if (p.hasPermission("morecommands.mute")){
                    // A name and at least one reason word are required. With only a name, the
                    // usage line is sent and nothing is stored.
                    if (args.length >= 2) {
                        // getPlayer finds online players only, so an offline name yields null and
                        // the offline reply below.
                        Player t = Bukkit.getPlayer(args[0]);
                        if (t != null) {
                            // Any stored value other than "true" counts as not muted. A second
                            // mute of the same player is refused, which keeps the first reason
                            // intact.
                            if (!this.plugin.cfg.getString("Players." + t.getName() + ".isMuted").equalsIgnoreCase("true")) {
                                String msg = "";
                                // Joins the arguments from index 1, adding a leading space before
                                // each one. For example, args Steve spam &cnow give " spam &cnow",
                                // which becomes " spam §cnow" after the replace; the leading space
                                // stays in the stored reason and in the messages.
                                for (int i = 1; i != args.length; i++) {
                                    msg = msg + " " + args[i];
                                }
                                msg = msg.replaceAll("&", "§");
                                // Both keys are set before saveConfig, so a single save writes the
                                // flag and the reason together.
                                this.plugin.cfg.set("Players." + t.getName() + ".isMuted", "true");
                                this.plugin.cfg.set("Players." + t.getName() + ".muteReason", msg);
                                this.plugin.saveConfig();
                                t.sendMessage(this.plugin.cfg.getString("Message.Muted").replace('&', '§').replace("{reason}", msg));
                                p.sendMessage(Main.prefix + "§aYou muted §e" + t.getName());
                                // Bukkit.broadcast delivers only to holders of the given
                                // permission. The template's {staff}, {player} and {reason}
                                // placeholders are filled in, and ">>" becomes a guillemet.
                                Bukkit.broadcast(this.plugin.cfg.getString("Message.Teambroadcast.Muted").replace('&', '§').replace("{staff}", p.getName()).replace("{player}", t.getName()).replace(">>", "»").replace("{reason}", msg), "morecommands.mute.see");
                            } else {
                                p.sendMessage(Main.prefix + "§cThe Player §e" + t.getName() + " §calready is muted.");
                            }
                        } else {
                            p.sendMessage(Main.prefix + "§cOfflinePlayer support not added yet!");
                        }
                    } else {
                        p.sendMessage(Main.prefix + "§cUsage: /mute <Player> <Reason>");
                    }
                } else {
                    p.sendMessage(Main.noPerm);
                }
            } else if (sender instanceof ConsoleCommandSender){
                // Mirrors the player branch without the permission check, using the console's own
                // name as {staff}.
                if (args.length >= 2) {
                    Player t = Bukkit.getPlayer(args[0]);
                    if (t != null) {
                        if (!this.plugin.cfg.getString("Players." + t.getName() + ".isMuted").equalsIgnoreCase("true")) {
                            String msg = "";
                            for (int i = 1; i != args.length; i++) {
                                msg = msg + " " + args[i];
                            }
                            msg = msg.replaceAll("&", "§");
                            this.plugin.cfg.set("Players." + t.getName() + ".isMuted", "true");
                            this.plugin.cfg.set("Players." + t.getName() + ".muteReason", msg);
                            this.plugin.saveConfig();
                            t.sendMessage(this.plugin.cfg.getString("Message.Muted").replace('&', '§').replace("{reason}", msg));
                            sender.sendMessage(Main.prefix + "§aYou muted §e" + t.getName());
                            Bukkit.broadcast(this.plugin.cfg.getString("Message.Teambroadcast.Muted").replace('&', '§').replace("{staff}", sender.getName()).replace("{player}", t.getName()).replace(">>", "»").replace("{reason}", msg), "morecommands.mute.see");
                        } else {
                            sender.sendMessage(Main.prefix + "§cThe Player §e" + t.getName() + " §calready is muted.");
                        }
                    } else {
                        sender.sendMessage(Main.prefix + "§cOfflinePlayer Support not added yet!");
                    }
                } else {
                    sender.sendMessage(Main.prefix + "§cUsage: /mute <Player> <Reason>");
                }
            }
        } else {
            sender.sendMessage(Main.Disabledcommand);
        }
        return true;
    }
}
