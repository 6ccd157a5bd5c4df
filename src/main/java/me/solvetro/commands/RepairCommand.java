/*
 * Sets the durability of the item in the sender's hand back to zero for a player with
 * morecommands.repair, but only while Command.Repair.Status is true.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class RepairCommand implements CommandExecutor
{
    private Main plugin;

    public RepairCommand(final Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
    {
        if (this.plugin.cfg.getString("Command.Repair.Status").equalsIgnoreCase("true")) {
            if (command.getName().equalsIgnoreCase("repair")) {
                if (sender instanceof Player) {
                    final Player player = (Player)sender;
                    if (player.hasPermission("morecommands.repair")) {
                        // With any arguments the command does nothing and sends no reply.
                        if (args.length == 0) {
                            // Durability counts damage taken, so 0 means undamaged; the success
                            // text is sent whatever the held item is.
                            player.getItemInHand().setDurability((short)0);
                            player.sendMessage(Main.prefix + "§eyou successfully repaired the Item in your Hand.");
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
        }
        else {
            sender.sendMessage(Main.Disabledcommand);
        }
        // Returns true on every path, so Bukkit never adds its own usage message.
        return true;
    }
}
