/*
 * Opens a one-row action menu when a player right-clicks, in the air or on a block, holding an
 * item whose display name is exactly "§6Report Menu". The menu holds Ban, Ignore, Teleport and Ban
 * Reporting buttons plus filler panes. Its title "§cChoose an Action" is how InvclickListener
 * recognises clicks in it. A fresh inventory is built on each such click.
 */
package me.solvetro.listener;

import java.util.ArrayList;

import me.solvetro.other.Items;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// The outer if has no braces, so it governs only the inner if and other actions do
		// nothing; the null and hasItemMeta checks come before getItemMeta, and putting the
		// constant first in equals tolerates an item with no display name.
		if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK)
			if(e.getItem() != null && e.getItem().hasItemMeta()
					&& "§6Report Menu".equals(e.getItem().getItemMeta().getDisplayName())) {
				// Each button gets its own one-line lore list.
				ArrayList<String> lore = new ArrayList<>();
				ArrayList<String> lore2 = new ArrayList<>();
				ArrayList<String> lore3 = new ArrayList<>();
				ArrayList<String> lore4 = new ArrayList<>();
				// The inventory has no holder and 9 slots; the title must match the one
				// InvclickListener compares, ignoring case.
				Inventory inv = Bukkit.createInventory(null, 9, "§cChoose an Action");
				ItemStack ban = new ItemStack(Material.BARRIER);
				ItemMeta banm = ban.getItemMeta();
				banm.setDisplayName("§cBan");
				lore.add("§7§oFor banning the Player.");
				banm.setLore(lore);
				ban.setItemMeta(banm);
				ItemStack ignore = new ItemStack(Material.WOOL);
				ItemMeta ignorem = ignore.getItemMeta();
				ignorem.setDisplayName("§eIgnore");
				lore2.add("§7§oNo one gets kicked/Banned from this Server.");
				ignorem.setLore(lore2);
				ignore.setItemMeta(ignorem);
				ItemStack banReporting = new ItemStack(Material.STICK);
				ItemMeta banReportingm = banReporting.getItemMeta();
				banReportingm.setDisplayName("§cBan Reporting");
				lore3.add("§7§oBans the Reporting Player.");
				banReportingm.setLore(lore3);
				banReporting.setItemMeta(banReportingm);
				ItemStack teleport = new ItemStack(Material.COMPASS);
				ItemMeta teleportm = teleport.getItemMeta();
				teleportm.setDisplayName("§5Teleport to Player");
				lore4.add("§7§oTeleports you to the Player, that you are spectating.");
				teleportm.setLore(lore4);
				teleport.setItemMeta(teleportm);
				// Slot layout: 0 Ban, 1 Ignore, 2 Teleport, 3 filler, 4 Ban Reporting, 5 to 8
				// filler.
				inv.setItem(0, ban);
				inv.setItem(1, ignore);
				inv.setItem(2, teleport);
				// Every slot without a button gets the same pane built by Items.createItem.
				inv.setItem(3, Items.createItem(Material.STAINED_GLASS_PANE, 7, null));
				inv.setItem(4, banReporting);
				inv.setItem(5, Items.createItem(Material.STAINED_GLASS_PANE, 7, null));
				inv.setItem(6, Items.createItem(Material.STAINED_GLASS_PANE, 7, null));
				inv.setItem(7, Items.createItem(Material.STAINED_GLASS_PANE, 7, null));
				inv.setItem(8, Items.createItem(Material.STAINED_GLASS_PANE, 7, null));
				p.openInventory(inv);
			}
	}
}
