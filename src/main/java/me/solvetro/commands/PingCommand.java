/*
 * Replies to /ping with the sender's latency as given by PingManager.getPing, with an optional
 * short cooldown. Both the command and the cooldown are switched by config strings compared
 * case-insensitively against "true" and "false". When the cooldown is on, a repeating sync task
 * counts the seconds field down once per second and clears isRunning at zero. Until then, later
 * calls only report the seconds left. The cooldown state sits on this executor object, so every
 * sender it serves shares one cooldown instead of each player having their own.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;
import me.solvetro.other.PingManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor
{
    /**
     * Scheduler id of the running countdown, kept so the task can cancel itself.
     */
    private int taskID;
    private Main plugin;

    public PingCommand(final Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Seconds left in the cooldown, put back to 3 by the task when it reaches zero; the warning
     * text below has its own hardcoded 3, so changing this start value alone makes them disagree.
     */
    private int seconds = 3;
    /**
     * True from a reply until the task releases the cooldown; while it is true, players only get
     * the remaining-seconds message.
     */
    private boolean isRunning = false;

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
    {
        // Any value other than true, in any letter case, counts as disabled.
        if (this.plugin.cfg.getString("Command.Ping.Status").equalsIgnoreCase("true")) {
            // Senders that are not players get no reply at all on an enabled command.
            if (sender instanceof Player) {
                final Player player = (Player)sender;
                if (args.length == 0) {
                    // If Status.PingCooldown is neither true nor false, a player gets no reply.
                    if (this.plugin.cfg.getString("Status.PingCooldown").equalsIgnoreCase("false")) {
                        // The cast to CraftPlayer ties this call to the v1_8_R3 server
                        // implementation.
                        player.sendMessage(Main.prefix + "§ePing: §6" + PingManager.getPing((CraftPlayer)player) + "ms");
                    }
                    else if (this.plugin.cfg.getString("Status.PingCooldown").equalsIgnoreCase("true")) {
                        if (!this.isRunning) {
                            this.isRunning = true;
                            player.sendMessage(Main.prefix + "§ePing: §6" + PingManager.getPing((CraftPlayer)player) + "ms");
                            player.sendMessage(Main.prefix + "§cYou can't use the /ping command more for the next §e3 §cSeconds.");
                            if (player.isOp()) {
                                player.sendMessage(Main.prefix + "§eYou don't want the Cooldown? Disable it in the Config.");
                            }
                            // Counts the cooldown down once per second and releases the command when it reaches zero
                            this.taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
                                @Override
                                public void run() {
                                    // The first run comes after 20 ticks, so the release comes 3
                                    // seconds after the reply.
                                    --PingCommand.this.seconds;
                                    if (PingCommand.this.seconds == 0) {
                                        player.sendMessage(Main.prefix + "§aYou can use the /ping Command now!");
                                        Bukkit.getScheduler().cancelTask(PingCommand.this.taskID);
                                        PingCommand.this.isRunning = false;
                                        PingCommand.this.seconds = 3;
                                    }
                                }
                            }, 20L, 20L);
                        }
                        else {
                            // Reports the current count, e.g. 2 once the task's first run has
                            // taken it down from 3.
                            player.sendMessage(Main.prefix + "§cYou can't use this Command for the next §e" + this.seconds + " §cseconds.");
                        }
                    }
                }
                else {
                    player.sendMessage(Main.prefix + "§cUsage: /ping");
                }
            }
        }
        else {
            sender.sendMessage(Main.Disabledcommand);
        }
        // Always true, so Bukkit never adds the plugin.yml usage text.
        return true;
    }
}
