// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

	String getDisplayName();

	void setDisplayName(String name);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean isOp();

	/** Removes the player from the server and shows him the message. */
	void kickPlayer(String message);

	int getEntityId();

	/** The item in hand; air when the hand is empty. */
	ItemStack getItemInHand();

	Inventory getInventory();

	void openInventory(Inventory inventory);

	void closeInventory();

	/** The player who killed him, or null. */
	Player getKiller();
}
