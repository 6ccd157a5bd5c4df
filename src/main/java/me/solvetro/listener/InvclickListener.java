/*
 * Blocks item moves in inventories titled "§bMoreCommands Nodes". In InteractListener's "§cChoose
 * an Action" menu, a click on Ban is cancelled and the menu closes. Any exception, such as one
 * from a click outside an inventory or on an empty slot, is swallowed by the empty catch.
 */
package me.solvetro.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvclickListener implements Listener{

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		try {
		Player p = (Player)e.getWhoClicked();
		if(e.getClickedInventory().getTitle().equalsIgnoreCase("§bMoreCommands Nodes")) {
			e.setCancelled(true);
		}else if(e.getClickedInventory().getTitle().equalsIgnoreCase("§cChoose an Action")) {
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBan")) {
				e.setCancelled(true);
				p.closeInventory();
			}
		}
		}catch(Exception ex) {
			
		}
	}

}
