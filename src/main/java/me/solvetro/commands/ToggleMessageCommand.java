/*
 * Implements the message command, which lets a permitted player flip the join, quit and death
 * message switches. It also sets or reads the join, quit and two death message templates, all
 * stored as strings in the plugin config. It checks its own status flag first, then requires a
 * Player sender and the message permission; non-player senders and players without the permission
 * get no reply at all. Set writes the raw text and calls saveConfig at once, while toggle changes
 * the value without calling saveConfig.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleMessageCommand implements CommandExecutor{

	private Main plugin;
	public ToggleMessageCommand(Main plugin) {
		this.plugin = plugin;
	}


	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.cfg.getString("Command.Message.Status").equalsIgnoreCase("true")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				
				if (player.hasPermission("morecommands.message")) {
					// At least two arguments are needed: the action and the target; set also reads
					// everything after them as the message text.
					if (args.length >= 2) {
						
						if (args[0].equalsIgnoreCase("toggle")) {
							if (args[1].equalsIgnoreCase("join")) {
								// Flags are text, so anything other than a case-insensitive
								// "true", including "false" or a typo, counts as off and becomes
								// "true" on toggle.
								if (plugin.cfg.getString("Status.JoinMSGs").equalsIgnoreCase("true")) {
									plugin.cfg.set("Status.JoinMSGs", "false");
									player.sendMessage(Main.prefix + "§eYou edited the JoinMessage to false.");
								} else {
									plugin.cfg.set("Status.JoinMSGs", "true");
									player.sendMessage(Main.prefix + "§eYou edited the JoinMessage to true.");
								}
							} else {
								if (args[1].equalsIgnoreCase("quit")) {
									if (plugin.cfg.getString("Status.QuitMSGs").equalsIgnoreCase("true")) {
										plugin.cfg.set("Status.QuitMSGs", "false");
										player.sendMessage(Main.prefix + "§eYou edited the QuitMessage to false.");
									} else {
										plugin.cfg.set("Status.QuitMSGs", "true");
										player.sendMessage(Main.prefix + "§eYou edited the QuitMessage to true.");
									}
								} else {
									// The death toggle flips its flag without sending any
									// confirmation.
									if (args[1].equalsIgnoreCase("death")) {
										if (plugin.cfg.getString("Status.DeathMSGs").equalsIgnoreCase("true")) {
											plugin.cfg.set("Status.DeathMSGs", "false");
										} else {
											plugin.cfg.set("Status.DeathMSGs", "true");
										}
									} else {
										player.sendMessage(Main.prefix + "§cUsage: /message toggle <Join/Quit/Death>");
									}
								}
							}
						} else {
							// Each target below returns as soon as it is handled; only an
							// unmatched target reaches the usage line after them.
							if (args[0].equalsIgnoreCase("set")) {
								if (args[1].equalsIgnoreCase("join")) {
									String msg = "";
									
									// Joins the remaining arguments, each with a leading space:
									// "/message set join &aWelcome {player}" gives " &aWelcome
									// {player}". With no text after the target the loop does not
									// run and an empty string is stored.
									for (int index = 2; index != args.length; index++) {
										msg += " " + args[index];
									}
									
									// The preview applies colour codes, the "»" swap and the
									// sender's own name for {player}, but the config receives msg
									// unchanged, placeholders and leading space included.
									player.sendMessage(Main.prefix + "§eYou edited the Message for Join Messages to§6" + msg.replace('&', '§').replace(">>", "»").replace("{player}", player.getName()));
									
									plugin.cfg.set("Message.Joined", msg);
									plugin.saveConfig();
									return true;
								}	
								
								if (args[1].equalsIgnoreCase("quit")) {
									String msg = "";
									
									for (int index = 2; index != args.length; index++) {
										msg += " " + args[index];
									}
									player.sendMessage(Main.prefix + "§eYou edited the Message for Quit Messages to§6" + msg.replace('&', '§').replace(">>", "»").replace("{player}", player.getName()));
									
									plugin.cfg.set("Message.Quit", msg);
									plugin.saveConfig();
									return true;
								}
								
								if (args[1].equalsIgnoreCase("playerdeath")) {
									String msg = "";
									
									for (int index = 2; index != args.length; index++) {
										msg += " " + args[index];
									}
									// {killer} has no real value here, so the preview shows the
									// literal "[Killer]" in its place.
									player.sendMessage(Main.prefix + "§eYou edited the Message for Playerdeath Messages to§6" + msg.replace('&', '§').replace(">>", "»").replace("{player}", player.getName()).replace("{killer}", "[Killer]"));
									
									plugin.cfg.set("Message.Death.Playerdeath", msg);
									plugin.saveConfig();
									return true;
								}
								if (args[1].equalsIgnoreCase("otherdeath")) {
									String msg = "";
									
									for (int index = 2; index != args.length; index++) {
										msg += " " + args[index];
									}
									player.sendMessage(Main.prefix + "§eYou edited the Message for Otherdeath Messages to§6" + msg.replace('&', '§').replace(">>", "»").replace("{player}", player.getName()));
									
									plugin.cfg.set("Message.Death.Otherdeath", msg);
									plugin.saveConfig();
									return true;
								}
								player.sendMessage(Main.prefix + "§cUsage: /message set <Join/Quit/Playerdeath/Otherdeath> <Message>");
							} else {
								// Get prints the stored text as is, so & codes and placeholders
								// appear unconverted, and a value set through this command begins
								// with a space.
								if (args[0].equalsIgnoreCase("get")) {
									if (args[1].equalsIgnoreCase("join")) {
										player.sendMessage(Main.prefix + "§eJoinmessage: §6" + plugin.cfg.getString("Message.Joined"));
									} else {
										if (args[1].equalsIgnoreCase("quit")) {
											player.sendMessage(Main.prefix + "§eQuitmessage: §6" + plugin.cfg.getString("Message.Quit"));
										} else {
											if (args[1].equalsIgnoreCase("playerdeath")) {
												player.sendMessage(Main.prefix + "§ePlayerdeathmessage: §6" + plugin.cfg.getString("Message.Death.Playerdeath"));
											} else {
												if (args[1].equalsIgnoreCase("otherdeath")) {
													player.sendMessage(Main.prefix + "§eOtherdeathmessage: §6" + plugin.cfg.getString("Message.Death.Otherdeath"));
												} else {
													player.sendMessage(Main.prefix + "§cUsage: /message get <Join/Quit/Playerdeath/Otherdeath>");
												}
											}
										}
									}
								} else {
									// Reached when the first argument is none of toggle, set or
									// get.
									player.sendMessage(Main.prefix + "§cUsage: /message toggle <Join/Quit/Death>\n" + Main.prefix + "§cOR /message set <Join/Quit/Playerdeath/Otherdeath> <Message>\n" + Main.prefix + "§cOR /message get <Join/Quit/Playerdeath/Otherdeath>");
								}
							}
						}
					} else {
						player.sendMessage(Main.prefix + "§cUsage: /message toggle <Join/Quit/Death>\n" + Main.prefix + "§cOR /message set <Join/Quit/Playerdeath/Otherdeath> <Message>\n" + Main.prefix + "§cOR /message get <Join/Quit/Playerdeath/Otherdeath>");
					}
				}
				
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
