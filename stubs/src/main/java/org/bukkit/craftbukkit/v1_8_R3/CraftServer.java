// Stand-in for a Spigot 1.8.8 server, not the real one: it loads one plugin and lets a person act as players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Loads the plugin from the jar or classes folder given on its command line and reads console lines, each run
 * on the main thread, which ticks 20 times a second:
 * <ul>
 * <li>{@code <command> <args>}: the console runs the command;</li>
 * <li>{@code <Name>: <text>}: the online player chats the text, or runs it as a command when it starts with /;</li>
 * <li>{@code @join <Name> [op] [<ping ms>]}, {@code @quit <Name>}, {@code @perm <Name> <node>}, {@code @move <Name>},
 * {@code @die <Name> [<Killer>]}, {@code @hold <Name> <MATERIAL>[:<damage>] [<display name>]},
 * {@code @interact <Name>}, {@code @click <Name> <slot>}, {@code @ban <Name> <reason>}, {@code @show <Name>},
 * {@code @wait <seconds>}.</li>
 * </ul>
 * Every message a player or the console receives is printed, led by who got it; the server's own reports are
 * led by [Server]. At the end of the input the plugin is disabled.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler {

	private static final Pattern PLAYER_LINE = Pattern.compile("(\\w{1,16}): (.*)");

	private final File pluginFile;
	private final PrintStream out;
	private final Map<String, CraftPlayer> online = new LinkedHashMap<>();
	private final Map<String, String> bans = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("Console", message);
		}

		@Override
		public boolean hasPermission(String node) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private PluginClassLoader loader;
	private JavaPlugin plugin;
	private long tick;
	private int lastTaskId;
	private int lastEntityId;

	private static final class Handler {
		final Listener listener;
		final Method method;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
		}
	}

	private static final class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar <this jar> <plugin jar or classes folder>");
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		new CraftServer(new File(args[0]), out).run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
	}

	public CraftServer(File pluginFile, PrintStream out) {
		this.pluginFile = pluginFile;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Enables the plugin, runs the input's lines until it ends, then disables the plugin. */
	public void run(Reader input) throws InterruptedException {
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		AtomicBoolean ended = new AtomicBoolean();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(input)) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			ended.set(true);
		}, "console reader");
		reader.setDaemon(true);
		reader.start();
		enable();
		long waitUntil = 0;
		long next = System.nanoTime();
		while (true) {
			tick++;
			runTasks();
			while (tick >= waitUntil) {
				boolean last = ended.get();
				String line = lines.poll();
				if (line == null && last) {
					disable();
					return;
				} else if (line == null) {
					break;
				} else if (line.startsWith("@wait ")) {
					waitUntil = tick + Math.round(Double.parseDouble(line.substring(6).trim()) * 20);
				} else {
					handle(line.trim());
				}
			}
			next += 50_000_000L;
			long sleep = next - System.nanoTime();
			if (sleep > 0) {
				Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
			}
		}
	}

	private void handle(String line) {
		try {
			Matcher playerLine = PLAYER_LINE.matcher(line);
			if (line.startsWith("@")) {
				act(line.substring(1).split(" +"), line);
			} else if (playerLine.matches()) {
				CraftPlayer player = online(playerLine.group(1));
				String text = playerLine.group(2);
				if (player != null && text.startsWith("/")) {
					dispatch(player, text.substring(1));
				} else if (player != null) {
					// The chat event is fired on the main thread in this stub, whereas Bukkit
					// fires it for chat typed by a player on a thread other than the main one.
					AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
					callEvent(chat);
					if (!chat.isCancelled()) {
						broadcastMessage("<" + player.getDisplayName() + "> " + chat.getMessage());
					}
				}
			} else if (!line.isEmpty()) {
				dispatch(console, line.startsWith("/") ? line.substring(1) : line);
			}
		} catch (RuntimeException e) {
			report("could not run \"" + line + "\": " + e);
		}
	}

	private void act(String[] words, String line) {
		if (words[0].equals("join")) {
			join(words);
			return;
		}
		if (words[0].equals("ban")) {
			bans.put(words[1].toLowerCase(), words(line, 2));
			report(words[1] + " is on the server's ban list");
			return;
		}
		CraftPlayer player = online(words[1]);
		if (player == null) {
			return;
		}
		String name = player.getName();
		switch (words[0]) {
		case "quit":
			quit(player);
			break;
		case "perm":
			player.addPermission(words[2]);
			report(name + " now holds " + words[2]);
			break;
		case "move":
			PlayerMoveEvent move = new PlayerMoveEvent(player);
			callEvent(move);
			report(name + (move.isCancelled() ? " stays where he stood" : " moved"));
			break;
		case "die":
			Player killer = words.length > 2 ? online(words[2]) : null;
			if (words.length > 2 && killer == null) {
				return;
			}
			player.setKiller(killer);
			PlayerDeathEvent death = new PlayerDeathEvent(player,
					killer == null ? name + " died." : name + " was slain by " + killer.getName());
			callEvent(death);
			player.setKiller(null);
			if (death.getDeathMessage() != null) {
				broadcastMessage(death.getDeathMessage());
			}
			break;
		case "hold":
			String[] type = words[2].split(":");
			ItemStack item = new ItemStack(Material.valueOf(type[0].toUpperCase()), 1,
					type.length > 1 ? Short.parseShort(type[1]) : 0);
			if (words.length > 3) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(words(line, 3).replace('&', '§'));
				item.setItemMeta(meta);
			}
			player.getInventory().setItem(0, item);
			break;
		case "interact":
			callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(0)));
			break;
		case "click":
			int slot = Integer.parseInt(words[2]);
			Inventory clicked = player.getOpenInventory();
			ItemStack current = clicked.getItem(slot);
			InventoryClickEvent click = new InventoryClickEvent(player, clicked, slot);
			callEvent(click);
			if (click.isCancelled()) {
				report(name + "'s click on slot " + slot + " was cancelled");
			} else {
				clicked.setItem(slot, null);
				report(name + " took " + (current == null ? "nothing" : current) + " out of slot " + slot);
			}
			break;
		case "show":
			report(name + ": " + player.getGameMode() + ", display name " + player.getDisplayName() + ", in hand "
					+ player.getItemInHand());
			report(name + "'s inventory: " + player.getInventory());
			report(name + "'s open inventory: " + player.getOpenInventory());
			break;
		default:
			report("unknown: " + line);
		}
	}

	/** The words of the line from the n-th on, as typed. */
	private static String words(String line, int n) {
		String[] parts = line.split(" +", n + 1);
		return parts.length > n ? parts[n] : "";
	}

	private void join(String[] words) {
		String name = words[1];
		boolean op = false;
		int ping = 0;
		for (int i = 2; i < words.length; i++) {
			if (words[i].equals("op")) {
				op = true;
			} else {
				ping = Integer.parseInt(words[i]);
			}
		}
		if (online.containsKey(name.toLowerCase())) {
			report(name + " is already online");
			return;
		}
		CraftPlayer player = new CraftPlayer(this, name, ++lastEntityId, op, ping);
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		if (isBanned(name)) {
			login.disallow(PlayerLoginEvent.Result.KICK_BANNED, bans.get(name.toLowerCase()));
		}
		callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			report(name + " could not log in (" + login.getResult() + "):");
			print(name, login.getKickMessage());
			return;
		}
		online.put(name.toLowerCase(), player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game.");
		callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
	}

	private void quit(CraftPlayer player) {
		PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game.");
		callEvent(quit);
		online.remove(player.getName().toLowerCase());
		if (quit.getQuitMessage() != null) {
			broadcastMessage(quit.getQuitMessage());
		}
	}

	/** Removes the player, who is shown the message. */
	public void kick(CraftPlayer player, String message) {
		// No PlayerKickEvent is fired in this stub: a kick goes straight to the quit path, while a
		// real server first fires a cancellable PlayerKickEvent.
		if (online.get(player.getName().toLowerCase()) == player) {
			report(player.getName() + " was kicked:");
			print(player.getName(), message);
			quit(player);
		}
	}

	private CraftPlayer online(String name) {
		CraftPlayer player = online.get(name.toLowerCase());
		if (player == null) {
			report(name + " is not online");
		}
		return player;
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = loader == null ? null : loader.getCommands().get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	/** Prints each line of a message that who received. */
	public synchronized void print(String who, String message) {
		for (String line : message.split("\n", -1)) {
			out.println("[" + who + "] " + line);
		}
	}

	private void report(String text) {
		print("Server", text);
	}

	public boolean isBanned(String name) {
		return bans.containsKey(name.toLowerCase());
	}

	private void enable() {
		try {
			loader = new PluginClassLoader(pluginFile, getClass().getClassLoader());
			report("Enabling " + loader.getPluginName() + " " + loader.getVersion() + " from " + pluginFile);
			plugin = (JavaPlugin) loader.loadClass(loader.getMain()).getDeclaredConstructor().newInstance();
			plugin.onEnable();
		} catch (Exception | LinkageError e) {
			report("could not enable " + pluginFile + ": " + e);
			e.printStackTrace();
		}
	}

	private void disable() {
		if (plugin != null) {
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		plugin = null;
		handlers.clear();
		tasks.clear();
	}

	@Override
	public void reload() {
		disable();
		enable();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods, inherited ones included, are searched in this stub, and handlers
		// run in registration order; Bukkit also registers the listener's non-public declared
		// methods and orders handlers by priority.
		for (Method method : listener.getClass().getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1
					&& Event.class.isAssignableFrom(parameters[0])) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	private void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					report("could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.listener.getClass().getSimpleName() + ": " + e.getCause());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin owner, Runnable runnable, long delay, long period) {
		// The owner is ignored in this stub, a delay below 0 becomes 0 and a period below 1
		// becomes 1, so every task repeats; Bukkit's scheduler treats a period of -1 as a single
		// run.
		tasks.put(++lastTaskId, new Task(runnable, tick + Math.max(delay, 0), Math.max(period, 1)));
		return lastTaskId;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	private void runTasks() {
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (tasks.get(entry.getKey()) == task && task.next <= tick) {
				task.next = tick + task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact, case-insensitive name matches in this stub; Bukkit's getPlayer(String)
		// falls back to the online player whose name starts with the given text.
		return online.get(name.toLowerCase());
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		if (player != null) {
			return player;
		}
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public UUID getUniqueId() {
				// This is always the offline-mode UUID in this stub, while an online-mode server
				// looks up the name's profile instead.
				return CraftPlayer.offlineUuid(name);
			}

			@Override
			public boolean isBanned() {
				return CraftServer.this.isBanned(name);
			}

			@Override
			public Player getPlayer() {
				return CraftServer.this.getPlayer(name);
			}
		};
	}

	@Override
	public int getMaxPlayers() {
		// This is fixed at 20 in this stub, while a real server reports its configured player
		// limit.
		return 20;
	}

	@Override
	public int broadcastMessage(String message) {
		return broadcast(message, null);
	}

	@Override
	public int broadcast(String message, String permission) {
		int count = 0;
		for (Player player : getOnlinePlayers()) {
			if (permission == null || player.hasPermission(permission)) {
				player.sendMessage(message);
				count++;
			}
		}
		console.sendMessage(message);
		return count;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
