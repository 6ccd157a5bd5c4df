// Stand-in for the Bukkit 1.8.8 server, not the real one: the server's Player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** The item in hand is the first slot of the inventory. An op holds every node, anyone else those granted. */
public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final int entityId;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final EntityPlayer handle = new EntityPlayer();
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private Inventory openInventory = inventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private String displayName;
	private Player killer;

	public CraftPlayer(CraftServer server, String name, int entityId, boolean op, int ping) {
		this.server = server;
		this.name = name;
		this.entityId = entityId;
		this.op = op;
		this.displayName = name;
		handle.ping = ping;
	}

	/** The UUID that an offline-mode server makes from a name. */
	public static UUID offlineUuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		// This is always the offline-mode UUID in this stub; an online-mode server gives the
		// account's own UUID.
		return offlineUuid(name);
	}

	@Override
	public boolean isBanned() {
		return server.isBanned(name);
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		server.print(name, message);
	}

	@Override
	public boolean hasPermission(String node) {
		// An op holds every node in this stub, whereas in Bukkit an op does not hold a node
		// registered with default false unless it is granted.
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void kickPlayer(String message) {
		server.kick(this, message);
	}

	@Override
	public int getEntityId() {
		return entityId;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getItem(0);
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	/** The inventory he has open: his own when none other is. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	@Override
	public void closeInventory() {
		openInventory = inventory;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
