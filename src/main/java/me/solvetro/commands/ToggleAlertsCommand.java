/*
 * Handles the toggle-alerts command, which lets a permitted player switch single alert categories
 * for themselves and query their state. Each category is a shared static collection in
 * AlertManager, and the player's membership in it is what gets flipped and read; the Check branch
 * reports membership as disabled and absence as enabled. The gates run in a fixed order: the
 * config status flag, then a Player-only check, then the permission check. The method always
 * returns true, so Bukkit never prints the plugin.yml usage text.
 */
package me.solvetro.commands;

import me.solvetro.main.Main;
import me.solvetro.other.AlertManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ToggleAlertsCommand implements CommandExecutor{

	/**
	 * Kept only to read the shared config (cfg) on each call.
	 */
	Main plugin;
	
	public ToggleAlertsCommand(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Shared reply fragments; toggledMessage already carries the green code, so a reply like
	 * prefix + "§a" + "mute " + toggledMessage reads "§amute §aAlerts toggled!".
	 */
	private static String toggledMessage = "§aAlerts toggled!";
	private static String enabledMessage = "§aAlert is Enabled.";
	private static String disabledMessage = "§aAlert is Disabled.";
	/**
	 * Names the six category keywords accepted by both sub-commands; "List" is extra and only
	 * works under Change.
	 */
	private static String usageMessage = "§cUsage: /togglealerts <Change/Check> <gmchange, ban, unban, mute, unmute, staffchat>";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The status is stored as text, so only a case-insensitive "true" enables the command; any
		// other value sends the disabled notice to every sender type.
		if (plugin.cfg.getString("Command.ToggleAlerts.Status").equalsIgnoreCase("true")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (player.hasPermission("morecommands.togglealerts")) {
					// Exactly two arguments are required, e.g. "/togglealerts change ban"; one or
					// three arguments fall through to the usage message.
					if (args.length == 2) {
						if (args[0].equalsIgnoreCase("Change")) {
							// Each branch tests contains first, so this code never adds the player
							// twice, and a second identical call removes them again.
							if (args[1].equalsIgnoreCase("gmchange")) {
								if (AlertManager.GMChange.contains(player)) {
									AlertManager.GMChange.remove(player);
									player.sendMessage(Main.prefix + "§aGamemode Alerts toggled!");
								} else {
									AlertManager.GMChange.add(player);
									player.sendMessage(Main.prefix + "§aGamemode Alerts toggled!");
								}
							} else {
								if (args[1].equalsIgnoreCase("Ban")) {
									if (AlertManager.Ban.contains(player)) {
										AlertManager.Ban.remove(player);
										player.sendMessage(Main.prefix + "§aBan Alerts toggled!");
									} else {
										AlertManager.Ban.add(player);
										player.sendMessage(Main.prefix + "§aBan Alerts toggled!");
									}
								} else {
									if (args[1].equalsIgnoreCase("Unban")) {
										if (AlertManager.Unban.contains(player)) {
											AlertManager.Unban.remove(player);
											player.sendMessage(Main.prefix + "§aUnban Alerts toggled!");
										} else {
											AlertManager.Unban.add(player);
											// From here on the reply echoes args[1] as typed, so
											// "change UNBAN" answers with "UNBAN", while gmchange,
											// ban and the unban removal use fixed wording.
											player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
										}
									} else {
										if (args[1].equalsIgnoreCase("Mute")) {
											if (AlertManager.Mute.contains(player)) {
												AlertManager.Mute.remove(player);
												player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
											} else {
												AlertManager.Mute.add(player);
												player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
											}
										} else {
											if (args[1].equalsIgnoreCase("Unmute")) {
												if (AlertManager.Unmute.contains(player)) {
													AlertManager.Unmute.remove(player);
													player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
												} else {
													AlertManager.Unmute.add(player);
													player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
												}
											} else {
												if (args[1].equalsIgnoreCase("StaffChat")) {
													if (AlertManager.StaffChat.contains(player)) {
														AlertManager.StaffChat.remove(player);
														player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
													} else {
														AlertManager.StaffChat.add(player);
														player.sendMessage(Main.prefix + "§a" + args[1] + " " + toggledMessage);
													}
												} else {
													// List is only tried after all six categories miss,
													// and it prints the keywords without toggling
													// anything.
													if (args[1].equalsIgnoreCase("List")) {
														player.sendMessage(Main.prefix + "§eAvaible Togglemethods:");
														player.sendMessage(Main.prefix + "gmchange, ban, unban, mute, unmute, staffchat");
													} else {
														player.sendMessage(Main.prefix + usageMessage);
													}
												}
											}
										}
									}
								}
							}
						} else {
							// Check only reads the collections. A player who ran "change ban" once
							// is in Ban, so "check Ban" then replies "Ban Alert is Disabled.".
							if (args[0].equalsIgnoreCase("Check")) {
								if (args[1].equalsIgnoreCase("Ban")) {
									if (AlertManager.Ban.contains(player)) {
										player.sendMessage(Main.prefix + "§a" + args[1] + " " + disabledMessage);
									} else {
										player.sendMessage(Main.prefix + "§a" + args[1] + " " + enabledMessage);
									}
								} else {
									if (args[1].equalsIgnoreCase("Unban")) {
										if (AlertManager.Unban.contains(player)) {
											player.sendMessage(Main.prefix + "§a" + args[1] + " " + disabledMessage);
										} else {
											player.sendMessage(Main.prefix + "§a" + args[1] + " " + enabledMessage);
										}
									} else {
										if (args[1].equalsIgnoreCase("gmchange")) {
											if (AlertManager.GMChange.contains(player)) {
												player.sendMessage(Main.prefix + "§a" + args[1] + " " + disabledMessage);
											} else {
												player.sendMessage(Main.prefix + "§a" + args[1] + " " + enabledMessage);
											}
										} else {
											if (args[1].equalsIgnoreCase("mute")) {
												if (AlertManager.Mute.contains(player)) {
													player.sendMessage(Main.prefix + "§a" + args[1] + " " + disabledMessage);
												} else {
													player.sendMessage(Main.prefix + "§a" + args[1] + " " + enabledMessage);
												}
											} else {
												if (args[1].equalsIgnoreCase("Unmute")) {
													if (AlertManager.Unmute.contains(player)) {
														player.sendMessage(Main.prefix + "§a" + args[1] + " " + disabledMessage);
													} else {
														player.sendMessage(Main.prefix + "§a" + args[1] + " " + enabledMessage);
													}
												} else {
													if (args[1].equalsIgnoreCase("StaffChat")) {
														if (AlertManager.StaffChat.contains(player)) {
															player.sendMessage(Main.prefix + "§a" + args[1] + " " + disabledMessage);
														} else {
															player.sendMessage(Main.prefix + "§a" + args[1] + " " + enabledMessage);
														}
													} else {
														// Check has no List branch, so "check list" gets the
														// usage text.
														player.sendMessage(Main.prefix + usageMessage);
													}
												}
											}
										}
									}
								}
							} else {
								player.sendMessage(Main.prefix + usageMessage);
							}
						}
					} else {
						player.sendMessage(Main.prefix + usageMessage);
					}
				} else {
					player.sendMessage(Main.noPerm);
				}	
			} else {
				// Only the console gets a reply here; other non-player senders, such as command
				// blocks, receive nothing.
				if (sender instanceof ConsoleCommandSender) {
					sender.sendMessage(Main.noConsole);
				}
			}
		} else {
			sender.sendMessage(Main.Disabledcommand);
		}
		return true;
	}

}
