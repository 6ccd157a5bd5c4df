/*
 * Lets a permitted player reload the server after a five-second public countdown, if
 * Command.Reload.Status is true. A repeating sync task starts with no delay and runs every 20
 * ticks. It decrements seconds from 6 and broadcasts a warning for each value from 5 down to 1. At
 * 0 it kicks every online player, calls Bukkit.reload(), cancels itself and resets its fields. The
 * isRunning flag lives on this executor object, so while one countdown is active it blocks a
 * second one from any sender.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class RLServerCommand implements CommandExecutor
{
    private Main plugin;
    /**
     * Scheduler id of the countdown, read by the task so it can cancel itself.
     */
    private int taskID;

    public RLServerCommand(final Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Starts one above the first announced value, because each run decrements before it checks;
     * the task sets it back to 6 at the end so the next countdown behaves the same.
     */
    private int seconds = 6;
    private boolean isRunning = false;

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
    {
        // Enabled by the Reload status key, which /morecommands shows for /rlserver.
        if (this.plugin.cfg.getString("Command.Reload.Status").equalsIgnoreCase("true")) {
            try {
                // Any other command name routed to this executor falls through with no reply.
                if (command.getName().equalsIgnoreCase("rlserver")) {
                    if (sender instanceof Player) {
                        final Player player = (Player)sender;
                        if (player.hasPermission("morecommands.reload")) {
                            if (args.length == 0) {
                                if (!this.isRunning) {
                                    this.isRunning = true;
                                    // Announces a countdown every second, then kicks everyone and reloads the server
                                    this.taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
                                        @Override
                                        public void run() {
                                            --RLServerCommand.this.seconds;
                                            // Each value from 5 down to 1 broadcasts the same text
                                            // with the current number; values above 5 never occur
                                            // because the count starts at 6.
                                            if (RLServerCommand.this.seconds == 5) {
                                                Bukkit.broadcastMessage(Main.prefix + "§4§lSERVER IS RELOADING IN " + RLServerCommand.this.seconds + " SECONDS!");
                                            }
                                            if (RLServerCommand.this.seconds == 4) {
                                                Bukkit.broadcastMessage(Main.prefix + "§4§lSERVER IS RELOADING IN " + RLServerCommand.this.seconds + " SECONDS!");
                                            }
                                            if (RLServerCommand.this.seconds == 3) {
                                                Bukkit.broadcastMessage(Main.prefix + "§4§lSERVER IS RELOADING IN " + RLServerCommand.this.seconds + " SECONDS!");
                                            }
                                            if (RLServerCommand.this.seconds == 2) {
                                                Bukkit.broadcastMessage(Main.prefix + "§4§lSERVER IS RELOADING IN " + RLServerCommand.this.seconds + " SECONDS!");
                                            }
                                            if (RLServerCommand.this.seconds == 1) {
                                                Bukkit.broadcastMessage(Main.prefix + "§4§lSERVER IS RELOADING IN " + RLServerCommand.this.seconds + " SECONDS!");
                                            }
                                            if (RLServerCommand.this.seconds == 0) {
                                                // Every online player is kicked with the reload
                                                // notice before Bukkit.reload() is called.
                                                for (final Player all : Bukkit.getOnlinePlayers()) {
                                                    all.kickPlayer("§cThe Server is reloading.");
                                                }
                                                Bukkit.reload();
                                                // The cancel and the state reset run only after
                                                // Bukkit.reload() has returned.
                                                Bukkit.getScheduler().cancelTask(RLServerCommand.this.taskID);
                                                RLServerCommand.this.isRunning = false;
                                                RLServerCommand.this.seconds = 6;
                                            }
                                        }
                                    }, 0L, 20L);
                                }
                                else {
                                    player.sendMessage(Main.prefix + "§cthe Server is already reloading.");
                                }
                            }
                            else {
                                player.sendMessage(Main.prefix + "§cUsage: /rlserver");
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
            catch (Exception e) {
                sender.sendMessage(Main.prefix + "§cAn Unknown error occurred while performing this Command. Please restart the Server to use this Command.");
                e.printStackTrace();
            }
        }
        else {
            sender.sendMessage(Main.Disabledcommand);
        }
        // Returns true on every path, so Bukkit never shows its own usage text.
        return true;
    }
}
