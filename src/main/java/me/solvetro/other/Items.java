package me.solvetro.other;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	
	/**
	 * One item of the material with the data value, such as a pane's colour; a null name leaves the
	 * default name.
	 */
	public static ItemStack createItem(Material material, int subid, String name){
		// The data value is narrowed to a short, so values outside its range wrap.
		ItemStack item = new ItemStack(material, 1, (short) subid);
		if(name != null){
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		}
		return item;
	}

}
