/*
 * Keeps three static player lists reachable from anywhere through the class; nothing here adds,
 * removes or clears entries.
 */
package me.solvetro.other;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ArrayListManager {
	
	
	public static ArrayList<Player> Chat = new ArrayList<>();
	
	public static ArrayList<Player> Afk = new ArrayList<>();
	
	public static ArrayList<Player> ReportedPlayer = new ArrayList<>();
	
	

}
