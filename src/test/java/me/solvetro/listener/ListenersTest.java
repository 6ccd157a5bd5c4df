package me.solvetro.listener;

import static me.solvetro.StandIn.assertInOrder;
import static me.solvetro.StandIn.count;
import static me.solvetro.StandIn.run;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class ListenersTest {

	@Test
	public void quitMessageIsBroadcastUntilToggledOff() throws Exception {
		// Bob's second quit comes after the toggle, so its line must not appear again.
		String out = run("@join Alice op", "@join Bob", "@quit Bob", "Alice: /message toggle quit", "@join Bob", "@quit Bob");
		assertInOrder(out, "[Alice] §eBob left the game.", "§eYou edited the QuitMessage to false.");
		assertEquals(1, count(out, "[Alice] §eBob left the game."));
	}

	@Test
	public void joinAndQuitMessagesAreShownAndSet() throws Exception {
		// The set text keeps the leading space from joining the words, hence the double space in
		// "[Bob]  §aHi Bob".
		String out = run("@join Alice op", "Alice: /getjoinmessage", "Alice: /setjoinmessage set &aHi {player}", "@join Bob",
				"Alice: /getquitmessage", "Alice: /setquitmessage set &cBye {player}", "@quit Bob");
		assertInOrder(out, "[Alice] §6MoreCommands §8» §eThe JoinMessage is: §6§eAlice joined the game.§e.",
				"§6/setjoinmessage set <Message> §eto edit it.", "[Bob]  §aHi Bob",
				"[Alice] §6MoreCommands §8» §eThe QuitMessage is: §6§eAlice left the game.§e.", "[Alice]  §cBye Bob");
	}

	@Test
	public void deathMessagesComeFromTheConfigUntilToggledOff() throws Exception {
		// "@die Bob Alice" gives a killer and "@die Bob" none; after the toggle, the plain death
		// line must not appear a second time.
		String out = run("@join Alice op", "@join Bob", "@die Bob Alice", "@die Bob", "Alice: /message toggle death", "@die Bob");
		assertInOrder(out, "[Alice] §fBob was slain by Alice", "[Alice] §fBob died.");
		assertEquals(1, count(out, "[Alice] §fBob died."));
	}

	@Test
	public void colorCodesTurnIntoColorsOnlyWithTheColorchatNode() throws Exception {
		// Alice, op, has the colorchat node, so her &a turns into §a; Bob's stays as typed.
		String out = run("@join Alice op", "@join Bob", "Alice: &aGreen", "Bob: &aGreen");
		assertInOrder(out, "[Bob] <Alice> §aGreen", "[Alice] <Bob> &aGreen");
	}

	@Test
	public void serverBanListGivesTheBanText() throws Exception {
		// "@ban" fills the server's own ban list, not the config key that /ban sets, so the
		// refusal is KICK_BANNED rather than KICK_OTHER.
		String out = run("@ban Carl cheating", "@join Carl");
		assertInOrder(out, "[Server] Carl could not log in (KICK_BANNED):", "[Carl] §cYou are banned.", "[Carl] §cReason: cheating");
	}

	@Test
	public void reportMenuOpensFromItsItemAndItsBanEntryClosesIt() throws Exception {
		// Plain paper opens nothing; only paper named "&6Report Menu" opens the nine-slot menu.
		// The grey pane at slot 3 was made with a null name, so it shows none. The Ignore item in
		// slot 1 can be taken, while the click on Ban in slot 0 is cancelled and closes the menu.
		String out = run("@join Alice op", "@hold Alice PAPER", "@interact Alice", "@show Alice", "@hold Alice PAPER &6Report Menu",
				"@interact Alice", "@show Alice", "@click Alice 1", "@click Alice 0", "@show Alice");
		assertInOrder(out, "[Server] Alice's open inventory: \"container.inventory\"",
				"[Server] Alice's open inventory: \"§cChoose an Action\" (9 slots) [0] BARRIER \"§cBan\" [1] WOOL \"§eIgnore\" "
						+ "[2] COMPASS \"§5Teleport to Player\" [3] STAINED_GLASS_PANE:7 [4] STICK \"§cBan Reporting\"",
				"[Server] Alice took WOOL \"§eIgnore\" out of slot 1", "[Server] Alice's click on slot 0 was cancelled",
				"[Server] Alice's open inventory: \"container.inventory\"");
	}

	@Test
	public void nodesMenuCannotBeEmptied() throws Exception {
		// The 27 paper items run from morecommands.cc to morecommands.unmute.see, and gmbypass is
		// not among them.
		String out = run("@join Alice op", "Alice: /morecommandnodes", "@show Alice", "@click Alice 2");
		assertInOrder(out, "open inventory: \"§bMoreCommands Nodes\" (27 slots) [0] PAPER \"§bmorecommands.cc\"",
				"[26] PAPER \"§bmorecommands.unmute.see\"", "[Server] Alice's click on slot 2 was cancelled");
		assertThat(out, not(containsString("gmbypass")));
	}
}
