/*
 * Counts online players by looping over Bukkit's online collection and returning the loop total.
 */
package me.solvetro.other;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class OnlinePlayers {
	
	
	public static int get(){
		int i = 0;
		for(@SuppressWarnings("unused") Player all : Bukkit.getOnlinePlayers()){
			i++;
		}
		return i;
	}

}
