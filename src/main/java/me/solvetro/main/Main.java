/*
 * Serves as the plugin's entry point: when the server enables it, it fills the config with default
 * messages and toggles, binds each command name to an executor object, registers the event
 * listeners, and then stores itself for static lookup through getPlugin. The public static strings
 * hold chat prefixes and stock replies built from Minecraft § formatting codes, for other classes
 * to reuse. On disable it restores every online player's display name to the account name and
 * writes the config back to disk.
 */
package me.solvetro.main;

import me.solvetro.commands.BanCommand;
import me.solvetro.commands.BroadcastCommand;
import me.solvetro.commands.CCCommand;
import me.solvetro.commands.ChatCommand;
import me.solvetro.commands.FreezeCommand;
import me.solvetro.commands.GM0Comman;
import me.solvetro.commands.GM1Command;
import me.solvetro.commands.GM2Command;
import me.solvetro.commands.GM3Command;
import me.solvetro.commands.GMCommands;
import me.solvetro.commands.GetJoinMessageCommand;
import me.solvetro.commands.GetQuitMessageCommand;
import me.solvetro.commands.KickCommand;
import me.solvetro.commands.ListCommand;
import me.solvetro.commands.MCHelpCommand;
import me.solvetro.commands.MCNodesCommand;
import me.solvetro.commands.MuteCommand;
import me.solvetro.commands.NickCommand;
import me.solvetro.commands.PingCommand;
import me.solvetro.commands.RLServerCommand;
import me.solvetro.commands.RepairCommand;
import me.solvetro.commands.SetJoinMessageCommand;
import me.solvetro.commands.SetQuitMessageCommand;
import me.solvetro.commands.SkullCommand;
import me.solvetro.commands.StaffChatCommand;
import me.solvetro.commands.ToggleAlertsCommand;
import me.solvetro.commands.ToggleMessageCommand;
import me.solvetro.commands.UUIDCommand;
import me.solvetro.commands.UnbanCommand;
import me.solvetro.commands.UnfreezeCommand;
import me.solvetro.commands.UnmuteCommand;
import me.solvetro.commands.UnnickCommand;
import me.solvetro.listener.ChatListener;
import me.solvetro.listener.DeathListener;
import me.solvetro.listener.InteractListener;
import me.solvetro.listener.InvclickListener;
import me.solvetro.listener.JoinListener;
import me.solvetro.listener.KickListener;
import me.solvetro.listener.LoginListener;
import me.solvetro.listener.MoveListener;
import me.solvetro.listener.QuitListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The static message strings are built once when the class loads, so noPerm, noConsole and
 * Disabledcommand keep the prefix text held at that moment even if prefix is reassigned later. The
 * cfg field takes getConfig() while the instance is being constructed, before onEnable runs.
 */
public class Main extends JavaPlugin{
	//Prefix string
	public static String prefix = "§6MoreCommands §8» ";
	//gamemode prefix string
	public static String gmprefix = "§7§o§6§oMoreCommands§8§o » ";
	//No perm string
	public static String noPerm = prefix + "§cYou are not permitted to use this Command!";
	//version string
	public static String version = "v0.0.8";
	//no console string
	public static String noConsole = prefix + "§cplease use this command ingame!";
	//disabled command string
	public static String Disabledcommand = prefix + "§cThis Command is diasbled by Admin.";
	//getting config
	public FileConfiguration cfg = getConfig();
	//main
	private static Main plugin;
	
	//load all
	public void onEnable(){
		// Runs first so that config.yml already holds every default key by the time any executor
		// or listener object exists and can read it.
		loadConfig();
		loadCommands();
		loadListener();
		
		// getPlugin returns this field, which stays null until this point; most executors and
		// listeners created in the two calls above receive the instance through their constructors
		// instead.
		plugin = this;
		
		// Startup notices go to standard output rather than the plugin's logger.
		System.out.println("[MoreCommands] Activated");
		System.out.println("[MoreCommands] Please report buggs at Skype: live:sample-contact");
		System.out.println("[MoreCommands] Update this Plugin at https://plugin-updates.example/MCMDUpdate");
		System.out.println("[MoreCommands] You are using MoreCommands " + version);
	}
	
	//unload all
	public void onDisable(){
		// Each online player's display name is replaced with the account name before the plugin
		// stops, so a changed display name does not outlive the plugin.
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setDisplayName(all.getName());
		}
		// Writes the in-memory config, including any values changed while running, back to
		// config.yml.
		saveConfig();
		System.out.println("[MoreCommands] Plugin disabled!");
	}
	
	//integrate all commands
	public void loadCommands(){
		// Each name below must be declared in plugin.yml: getCommand returns null for an
		// undeclared name, setExecutor would then throw, and the remaining registrations would not
		// run.
		System.out.println("[MoreCommands] loading Commands...");
		getCommand("freeze").setExecutor(new FreezeCommand(this));
		getCommand("morecommands").setExecutor(new MCHelpCommand(this));
		getCommand("skull").setExecutor(new SkullCommand(this));
		getCommand("uuid").setExecutor(new UUIDCommand(this));
		getCommand("gm").setExecutor(new GMCommands(this));
		getCommand("gm0").setExecutor(new GM0Comman(this));
		getCommand("gm1").setExecutor(new GM1Command(this));
		getCommand("gm2").setExecutor(new GM2Command(this));
		getCommand("gm3").setExecutor(new GM3Command(this));
		getCommand("unfreeze").setExecutor(new UnfreezeCommand(this));
		getCommand("cc").setExecutor(new CCCommand(this));
		getCommand("chat").setExecutor(new ChatCommand(this));
		getCommand("morecommandnodes").setExecutor(new MCNodesCommand(this));
		getCommand("broadcast").setExecutor(new BroadcastCommand(this));
		getCommand("kick").setExecutor(new KickCommand(this));
		getCommand("ban").setExecutor(new BanCommand(this));
		getCommand("unban").setExecutor(new UnbanCommand(this));
		// The nick and unnick executors are built without the plugin instance, unlike the others
		// here.
		getCommand("nick").setExecutor(new NickCommand());
		getCommand("unnick").setExecutor(new UnnickCommand());
		getCommand("list").setExecutor(new ListCommand(this));
		getCommand("rlserver").setExecutor(new RLServerCommand(this));
		getCommand("repair").setExecutor(new RepairCommand(this));
		getCommand("ping").setExecutor(new PingCommand(this));
		getCommand("staffchat").setExecutor(new StaffChatCommand(this));
		// The message command is bound to ToggleMessageCommand, so the command name and the class
		// name differ here.
		getCommand("message").setExecutor(new ToggleMessageCommand(this));
		getCommand("mute").setExecutor(new MuteCommand(this));
		getCommand("unmute").setExecutor(new UnmuteCommand(this));
		getCommand("getjoinmessage").setExecutor(new GetJoinMessageCommand(this));
		getCommand("getquitmessage").setExecutor(new GetQuitMessageCommand(this));
		getCommand("setjoinmessage").setExecutor(new SetJoinMessageCommand(this));
		getCommand("setquitmessage").setExecutor(new SetQuitMessageCommand(this));
		getCommand("togglealerts").setExecutor(new ToggleAlertsCommand(this));
		System.out.println("[MoreCommands] Commands loaded!");
	}
	
	//integrate all listener
	public void loadListener(){
		System.out.println("[MoreCommands] loading Listener...");
		// Every listener is registered with this plugin as its owner, so Bukkit drops their
		// handlers when the plugin is disabled.
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new ChatListener(this), this);
		// MoveListener, InvclickListener, KickListener and InteractListener are given no plugin
		// reference.
		pm.registerEvents(new MoveListener(), this);
		pm.registerEvents(new JoinListener(this), this);
		pm.registerEvents(new QuitListener(this), this);
		pm.registerEvents(new InvclickListener(), this);
		pm.registerEvents(new DeathListener(this), this);
		pm.registerEvents(new LoginListener(this), this);
		pm.registerEvents(new KickListener(), this);
		pm.registerEvents(new InteractListener(), this);
		System.out.println("[MoreCommands] Listener loaded!");
	}
	
	//get config
	public void loadConfig(){
		System.out.println("Loading Config...");
		// The local cfg shadows the field; JavaPlugin caches the object getConfig() returns, so
		// this local, the field and the repeated getConfig() calls below all refer to the same
		// configuration.
		FileConfiguration cfg = getConfig();
		// The header is written at the top of config.yml on save and lists the placeholders that
		// message values may contain.
		getConfig().options().header("MoreCommands Config by SampleAuthor" +
				"\n{player} = Player" +
				", {target} = Target" +
				", {reason} = Reason" +
				", {message} = msg" +
				", >> = »" +
				", {killer} = Killer by Death");
		// addDefault only registers a fallback for each key; values already in config.yml are not
		// overwritten. The & codes are stored as typed, and nothing in this class turns them into
		// § formatting.
		getConfig().addDefault("Message.Broadcast", "&7[&6Broadcast&7]" + "&e" + "");
		// The \n sequences stay inside the string, so each multi-line ban or kick screen is a
		// single config entry.
		getConfig().addDefault("Message.Team.Ban", "&7[&6MoreCommands&7] &a{player} &bbanned the player &c{target} &b.\n" +
		"&cFor the reason: &6{reason}");
		getConfig().addDefault("Message.Kicked", "&cYou have been kicked.\n&8\n&cReason: &e{reason}");
		getConfig().addDefault("Message.Banned.Banscreen", "&cYou are banned from this Server." +
		"\n&8\n&cReason: &e{reason}\n&aUnfairly banned?\n&cBan Appeal here:" +
		"\n&6Teamspeak: not avaible yet\n&bSkype: not avaible yet\n&aForum: not avaible yet");
		getConfig().addDefault("Message.noConsole", "&7[&6MoreCommands&7] &cPlease use this Command ingame!");
		getConfig().addDefault("Message.Joined", "&e{player} joined the game.");
		getConfig().addDefault("Message.Quit", "&e{player} left the game.");
		getConfig().addDefault("Message.Staffchat.prefix", "&7[&6StaffChat&7] &b{player} &7>> &e{message}");
		getConfig().addDefault("Message.Death.Playerdeath", "&f{player} was slain by {killer}");
		getConfig().addDefault("Message.Death.Otherdeath", "&f{player} died.");
		getConfig().addDefault("Message.Banned.Kickban", "&cYou are banned from this Server.\n&8\n&cReason: &e{reason}");
		getConfig().addDefault("Message.Muted", "&cYou are Muted from this Server.\nReason: &e{reason}");
		// The team broadcast entries use {staff} for the acting player and {player} for the
		// affected one, while the earlier Team.Ban entry uses {player} and {target} for those
		// roles.
		getConfig().addDefault("Message.Teambroadcast.Muted", "&e{staff} &cmuted the Player &e{player}&c.\n&eFor the Reason: &c{reason}");
		getConfig().addDefault("Message.Teambroadcast.Unmuted", "&e{staff} &aunmuted the Player &e{player}&a.");
		getConfig().addDefault("Message.Teambroadcast.Kicked", "&e{staff} &akicked the Player &e{player}&a.\n&eFor the Reason: &c{reason}");
		getConfig().addDefault("Message.Teambroadcast.Banned", "&e{staff} &abanned the Player &e{player}&a.\n&eFor the Reason: &c{reason}");
		getConfig().addDefault("Message.Teambroadcast.Unbanned", "&e{staff} &aunbanned the Player &e{player}&a.");
		// These toggles are stored as the string "true" rather than as a boolean value.
		getConfig().addDefault("Status.PingCooldown", "true");
		getConfig().addDefault("Status.JoinMSGs", "true");
		getConfig().addDefault("Status.QuitMSGs", "true");
		getConfig().addDefault("Status.DeathMSGs", "true");
		getConfig().addDefault("Command.cc.ChatMSG", "&7[&6MoreCommands&7] &bthe Chat was cleared by {player}");
		getConfig().addDefault("Command.Chat.on", "&7[&6MoreCommands&7] &athe Chat was activated by &e{player}");
		getConfig().addDefault("Command.Chat.off", "&7[&6MoreCommands&7] &cthe Chat was deactivated by &e{player}");
		// Per-command toggles, all defaulting to "true"; some registered commands, such as nick,
		// unnick and the join and quit message commands, have no key here.
		getConfig().addDefault("Command.MCMDBan.Status", "true");
		getConfig().addDefault("Command.Broadcast.Status", "true");
		getConfig().addDefault("Command.cc.Status", "true");
		getConfig().addDefault("Command.Chat.Status", "true");
		getConfig().addDefault("Command.Freeze.Status", "true");
		getConfig().addDefault("Command.GM0.Status", "true");
		getConfig().addDefault("Command.GM1.Status", "true");
		getConfig().addDefault("Command.GM2.Status", "true");
		getConfig().addDefault("Command.GM3.Status", "true");
		getConfig().addDefault("Command.GM.Status", "true");
		getConfig().addDefault("Command.Kick.Status", "true");
		getConfig().addDefault("Command.List.Status", "true");
		getConfig().addDefault("Command.MoreCommandHelp.Status", "true");
		getConfig().addDefault("Command.MoreCommandNodes.Status", "true");
		getConfig().addDefault("Command.Ping.Status", "true");
		getConfig().addDefault("Command.Reload.Status", "true");
		getConfig().addDefault("Command.Repair.Status", "true");
		getConfig().addDefault("Command.Skull.Status", "true");
		getConfig().addDefault("Command.StaffChat.Status", "true");
		getConfig().addDefault("Command.Message.Status", "true");
		getConfig().addDefault("Command.Unban.Status", "true");
		getConfig().addDefault("Command.Unfreeze.Status", "true");
		getConfig().addDefault("Command.UUID.Status", "true");
		getConfig().addDefault("Command.Mute.Status", "true");
		getConfig().addDefault("Command.Unmute.Status", "true");
		getConfig().addDefault("Command.ToggleAlerts.Status", "true");
		// With copyDefaults(true) the saved file gains every default key it lacks while existing
		// keys keep their values; for example, if config.yml only had a customised Message.Kicked,
		// that text survives and all other keys are added with the defaults above.
		cfg.options().copyDefaults(true);
		saveConfig();
		System.out.println("Config loaded!");
	}
	
	/**
	 * Static access to the plugin instance; returns null until onEnable reaches the assignment,
	 * and nothing here clears the field afterwards.
	 */
	public static Main getPlugin(){
		return plugin;
	}
}
