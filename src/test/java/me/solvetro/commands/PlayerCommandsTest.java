package me.solvetro.commands;

import static me.solvetro.StandIn.assertInOrder;
import static me.solvetro.StandIn.count;
import static me.solvetro.StandIn.run;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class PlayerCommandsTest {

	@Test
	public void pingShowsTheHandlesPingWithAThreeSecondCooldown() throws Exception {
		// The third word of "@join Bob op 42" sets Bob's ping to 42. The second /ping at once is
		// refused, and the remaining seconds read 3 and then 2 as time passes. After 3 seconds in
		// all, the last /ping answers again.
		String out = run("@join Bob op 42", "Bob: /ping", "Bob: /ping", "@wait 1.5", "Bob: /ping", "@wait 1.5", "Bob: /ping");
		assertInOrder(out, "[Bob] §6MoreCommands §8» §ePing: §642ms",
				"[Bob] §6MoreCommands §8» §cYou can't use the /ping command more for the next §e3 §cSeconds.",
				"§eYou don't want the Cooldown? Disable it in the Config.", "§cYou can't use this Command for the next §e3 §cseconds.",
				"§cYou can't use this Command for the next §e2 §cseconds.", "§aYou can use the /ping Command now!",
				"§ePing: §642ms");
	}

	@Test
	public void gamemodeCommandsSwitchAndTellStaff() throws Exception {
		// A bare /gm gets the usage reply, and /gm0 on a survival player gets the already reply.
		// /gm2 alerts Carl, another op, and "@show" confirms that /gm3 took effect.
		String out = run("@join Alice op", "@join Carl op", "Alice: /gm", "Alice: /gm0", "Alice: /gm2", "Alice: /gm3", "@show Alice");
		assertInOrder(out, "§cPlease use: §e/gm0 /gm1 /gm2 /gm3", "§cYour Gamemode is already SURVIVAL",
				"[Alice] §6MoreCommands §8» §aYour Gamemode is now §6ADVENTURE",
				"[Carl] §7§o§6§oMoreCommands§8§o » §2§oThe Player §e§oAlice §2§ohas switched his Gamemode to §6§oADVENTURE",
				"§aYour Gamemode is now §6SPECTATOR", "[Server] Alice: SPECTATOR");
		assertEquals(0, count(out, "[Alice] /gm"));
	}

	@Test
	public void repairMendsTheItemInHandAndSkullGivesAHead() throws Exception {
		// DIAMOND_SWORD:100 is a sword with damage 100. The "\n" after DIAMOND_SWORD proves the
		// hand item now has no damage value. Slot 1 holds a SKULL_ITEM with data 3, named after
		// Notch.
		String out = run("@join Alice op", "@hold Alice DIAMOND_SWORD:100", "Alice: /repair", "Alice: /skull Notch", "@show Alice");
		assertInOrder(out, "§eyou successfully repaired the Item in your Hand.", "§aThe Head from §eNotch§a now is in your Inventory",
				"[Server] Alice: SURVIVAL, display name Alice, in hand DIAMOND_SWORD\n",
				"[1] SKULL_ITEM:3 \"§aHead from §6Notch\"");
	}

	@Test
	public void uuidShowsTheEntityIdOnlyForOnlinePlayers() throws Exception {
		// Zed never joined, so the offline lookup still gives a UUID but there is no entity, and
		// no EID line.
		String out = run("@join Alice", "uuid Alice", "uuid Zed");
		assertInOrder(out, "§aThe §6UUID §afrom Alice§a: §6", "§aAnd the §6EID §afrom Alice§a: §6 1", "§aThe §6UUID §afrom Zed§a: §6");
		assertThat(out, not(containsString("EID §afrom Zed")));
	}

	@Test
	public void rlserverCountsDownKicksEveryoneAndReloads() throws Exception {
		// The second /rlserver during the countdown is refused. The 5.5 seconds cover the
		// countdown from 5 to 1, the kick and the re-enable, so "Enabling MoreCommands" appears
		// twice, and list then counts only Bob.
		String out = run("@join Alice op", "Alice: /rlserver", "Alice: /rlserver", "@wait 5.5", "@join Bob", "list");
		assertInOrder(out, "§cthe Server is already reloading.", "§4§lSERVER IS RELOADING IN 5 SECONDS!",
				"§4§lSERVER IS RELOADING IN 1 SECONDS!", "[Alice] §cThe Server is reloading.", "[Server] Enabling MoreCommands",
				"[Console] §6MoreCommands §8» §eAt this moment, there are §c1§7/§c20§e online!");
		assertEquals(2, count(out, "[Server] Enabling MoreCommands"));
	}
}
