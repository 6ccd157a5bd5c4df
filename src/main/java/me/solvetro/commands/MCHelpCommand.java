/*
 * Answers the help command by sending the sender a header line, then one line per command, each
 * tagged with that command's on/off status from the plugin configuration. Bukkit calls onCommand
 * with the sender. The cfg of the Main instance given to the constructor supplies both the switch
 * for this command and every status value, and these are read on each call rather than stored
 * here. Without the help permission only the header is sent. When the help command itself is
 * switched off, only the shared disabled message goes out.
 */
package me.solvetro.commands;

import static me.solvetro.main.Main.Disabledcommand;
import static me.solvetro.main.Main.version;
import static me.solvetro.main.Main.prefix;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MCHelpCommand implements CommandExecutor {

    /**
     * Held only to reach its cfg; the prefix, version and disabled text come in through static
     * imports instead.
     */
    private Main plugin;
    public MCHelpCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The help command runs only when its status string equals true ignoring case, so True or
        // TRUE also enable it. Any other value, such as false, falls through to the disabled
        // message below.
        if (plugin.cfg.getString("Command.MoreCommandHelp.Status").equalsIgnoreCase("true")) {
            if (sender.hasPermission("morecommands.help")) {
                sender.sendMessage(prefix + "§bMoreCommands " + version + " by ExampleDev");
                // Each status is shown by replacing text: false becomes a red cross and true a
                // green tick, so a value of true prints §a✔ inside gray brackets. Unlike the
                // switch above, this matching is case-sensitive, so a value like True is printed
                // as written. Neither symbol contains either word, so the order of the two replace
                // calls does not change the result.
                sender.sendMessage(prefix + "§b/freeze <Name>: Freezes a Player. §7[" + plugin.cfg.getString("Command.Freeze.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/skull <Name>: gives you a Head from a Player. §7[" + plugin.cfg.getString("Command.Skull.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/uuid <Name>: Gives you the UUID from a Player. §7[" + plugin.cfg.getString("Command.UUID.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/gm: Help for Gamemode. §7[" + plugin.cfg.getString("Command.GM.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/gm0: Switches your Gamemode to Survival. §7[" + plugin.cfg.getString("Command.GM0.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/gm1: Switches your Gamemode to Creative. §7[" + plugin.cfg.getString("Command.GM1.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/gm2: Switches your Gmaemode to Adventure. §7[" + plugin.cfg.getString("Command.GM2.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/gm3: Switches your Gamemode to Spectator. §7[" + plugin.cfg.getString("Command.GM3.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/unfreeze <Name>: Unfreezes a Player. §7[" + plugin.cfg.getString("Command.Unfreeze.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/cc: Clears the Chat. §7[" + plugin.cfg.getString("Command.cc.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/chat <on/off>: Toggles the Chat. §7[" + plugin.cfg.getString("Command.Chat.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/broadcast <Message>: Broadcasts a Message into chat.§7[" + plugin.cfg.getString("Command.Broadcast.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/morecommandnodes: Let you see the Permission Nodes for MoreCommands " + version + " §7[" + plugin.cfg.getString("Command.MoreCommandNodes.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                // Status keys do not always match the command's name: /ban reads Command.MCMDBan,
                // /rlserver reads Command.Reload and /cc reads lowercase Command.cc. Renaming a
                // key in the configuration must be matched here.
                sender.sendMessage(prefix + "§b/ban <Name> <Reason>: Bans a Player. §7[" + plugin.cfg.getString("Command.MCMDBan.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/kick <Name> <Reason>: Kicks a Player. §7[" + plugin.cfg.getString("Command.Kick.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/unban <Name>: Unbans a Player. §7[" + plugin.cfg.getString("Command.Unban.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/list: Lists the online players §7[" + plugin.cfg.getString("Command.List.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/ping: Displays your ping to the Server. §7[" + plugin.cfg.getString("Command.Ping.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/repair: Repairs your broken stuff in your mainhand. §7[" + plugin.cfg.getString("Command.Repair.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/rlserver: Reloads the Server. §7[" + plugin.cfg.getString("Command.Reload.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/message <Set/Get/Toggle>: Toggles messages. §7[" + plugin.cfg.getString("Command.Message.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/staffchat <Message>: Displays a Message from Staff. §7[" + plugin.cfg.getString("Command.StaffChat.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/mute <Player> <Reason>: Mutes a Player. §7[" + plugin.cfg.getString("Command.Mute.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
                sender.sendMessage(prefix + "§b/unmute <Player>: Unmutes a Player. §7[" + plugin.cfg.getString("Command.Unmute.Status").replace("false", "§c✖").replace("true", "§a✔") + "§7]");
            } else {
                // Senders without the permission still see the header with the version, but no
                // command list.
                sender.sendMessage(prefix + "§bMoreCommands " + version + " by ExampleDev");
            }
        } else {
            // The shared disabled text from Main is sent as it is, with no prefix added here.
            sender.sendMessage(Disabledcommand);
        }
        // Returning true in every branch tells Bukkit the command was handled, so it never prints
        // the usage text from the plugin description.
        return true;
    }
}
