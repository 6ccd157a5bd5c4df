/*
 * Gives a permitted player a player head whose owner is the single name argument, but only while
 * Command.Skull.Status is true.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCommand implements CommandExecutor
{
    private Main plugin;

    public SkullCommand(final Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
    {
        if (this.plugin.cfg.getString("Command.Skull.Status").equalsIgnoreCase("true")) {
            if (sender instanceof Player) {
                final Player player = (Player)sender;
                if (player.hasPermission("morecommands.skull")) {
                    // No argument, or more than one, shows the usage hint instead; a name typed
                    // with a space counts as two arguments.
                    if (args.length == 1) {
                        // Damage value 3 is the player head variant
                        final ItemStack Skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
                        // getItemMeta returns a copy, so the changes take effect only once
                        // setItemMeta writes it back below.
                        final SkullMeta SkullM = (SkullMeta)Skull.getItemMeta();
                        SkullM.setDisplayName("§aHead from §6" + args[0]);
                        // The owner name, used exactly as typed, decides whose skin the head
                        // shows.
                        SkullM.setOwner(args[0]);
                        Skull.setItemMeta(SkullM);
                        player.getInventory().addItem(Skull);
                        player.sendMessage(Main.prefix + "§aThe Head from §e" + args[0] + "§a now is in your Inventory");
                    }
                    else {
                        player.sendMessage(Main.prefix + "§cPlease use: §e/skull <Name>");
                    }
                }
                else {
                    player.sendMessage(Main.noPerm);
                }
            }
            else if (sender instanceof ConsoleCommandSender) {
                // The console gets its own in-game-only text instead of Main.noConsole.
                sender.sendMessage(Main.prefix + "§cPlease use this Command ingame!");
            }
        }
        else {
            sender.sendMessage(Main.Disabledcommand);
        }
        return true;
    }
}
