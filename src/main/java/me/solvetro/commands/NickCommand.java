/*
 * Lets a permitted player set their display name from a single argument. A shared static list
 * records who has done so and refuses a second nick. Only one hard-coded account name reaches this
 * path; other permitted players get a not-ready reply, and the console is told to use the command
 * in game.
 */
package me.solvetro.commands;

import java.util.ArrayList;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class NickCommand implements CommandExecutor {

    /**
     * Static, so it is shared across all calls. A player already in it cannot set another nick.
     */
    public static ArrayList<Player> nick = new ArrayList<Player>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommands.nick")) {
                if (player.getName().equalsIgnoreCase("ExampleAdmin")){
                    // Exactly one argument is required, so the loop below only copies args[0], and
                    // a nick can never contain spaces.
                    if (args.length == 1){
                        if (!nick.contains(player)){
                            nick.add(player);
                            String msg = "";
                            for(int i = 0; i != args.length; i++)
                                msg = msg + args[i];
                            // The confirmation below reads the display name back after this call
                            // rather than reusing msg.
                            player.setDisplayName(msg);
                            player.sendMessage(Main.prefix + "§ayou have now the nick: §e" + player.getDisplayName());
                        } else {
                            player.sendMessage(Main.prefix + "§cyou already have a nick.");
                        }
                    } else {
                        player.sendMessage(Main.prefix + "§cplease use: /nick <Nick>");
                    }
                } else {
                    player.sendMessage(Main.prefix + "§cThis function isn't ready yet");
                }
            } else {
                player.sendMessage(Main.noPerm);
            }
        } else if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(Main.prefix + "§cplease use this command ingame!");
        }
        return true;
    }
}
