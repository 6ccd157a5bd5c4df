/*
 * Holds seven static player lists, one per alert kind, shared by any class through the class name;
 * nothing here adds, removes or clears entries.
 */
package me.solvetro.other;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class AlertManager {
	
	public static ArrayList<Player> GMChange = new ArrayList<>();
	public static ArrayList<Player> Mute = new ArrayList<>();
	public static ArrayList<Player> StaffChat = new ArrayList<>();
	public static ArrayList<Player> Kick = new ArrayList<>();
	public static ArrayList<Player> Unmute = new ArrayList<>();
	public static ArrayList<Player> Ban = new ArrayList<>();
	public static ArrayList<Player> Unban = new ArrayList<>();

}
