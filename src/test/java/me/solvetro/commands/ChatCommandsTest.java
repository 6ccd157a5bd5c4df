package me.solvetro.commands;

import static me.solvetro.StandIn.assertInOrder;
import static me.solvetro.StandIn.count;
import static me.solvetro.StandIn.run;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class ChatCommandsTest {

	@Test
	public void broadcastReachesEveryoneAndNamesTheSenderToStaff() throws Exception {
		// The second /broadcast has no words, so it reaches the usage reply.
		String out = run("@join Alice op", "@join Bob", "Alice: /broadcast hello all", "Alice: /broadcast");
		assertInOrder(out, "[Alice] §7[§6Broadcast§7]§e hello all", "[Bob] §7[§6Broadcast§7]§e hello all",
				"[Alice] §6MoreCommands §8» §eAlice §bbroadcasted this Message.", "§cPlease use: §e/broadcast <Message>");
		// Bob joined without op, so he lacks morecommands.whobroadcasted and must not learn who
		// sent it.
		assertThat(out, not(containsString("[Bob] §6MoreCommands §8» §eAlice §bbroadcasted")));
	}

	@Test
	public void clearChatPushesOutEveryonesChat() throws Exception {
		String out = run("@join Alice op", "@join Bob", "Alice: /cc");
		// CCCommand sends 100 empty lines to each online player, so Bob must get exactly 100.
		assertEquals(100, count(out, "[Bob] \n"));
		assertInOrder(out, "[Bob] \n", "[Bob] §7[§6MoreCommands§7] §bthe Chat was cleared by Alice");
	}

	@Test
	public void chatOffRefusesPlayersWithoutBypassUntilOn() throws Exception {
		// Bob's "hi" falls while Alice has the chat off, but Alice's own line still goes through
		// because she is op. The word "maybe" is neither on nor off.
		String out = run("@join Alice op", "@join Bob", "Alice: /chat off", "Bob: hi", "Alice: still here", "Alice: /chat on",
				"Bob: hello", "Alice: /chat maybe");
		assertInOrder(out, "[Bob] §7[§6MoreCommands§7] §cthe Chat was deactivated by §eAlice",
				"[Bob] §cYour Message cannot be send. Reason: §4The Chat is deactivated.", "[Bob] <Alice> still here",
				"[Bob] §7[§6MoreCommands§7] §athe Chat was activated by §eAlice", "[Alice] <Bob> hello",
				"§cPlease use: §e/chat <on/off>");
		assertThat(out, not(containsString("<Bob> hi")));
	}

	@Test
	public void consoleStaffChatReachesTheStaffchatSeeNode() throws Exception {
		// A console line without a slash runs staffchat as CONSOLE, and only Dave, given the see
		// node, receives it.
		String out = run("@join Dave", "@perm Dave morecommands.staffchat.see", "@join Bob", "staffchat hello team");
		assertThat(out, containsString("[Dave] §7[§6StaffChat§7] §bCONSOLE §7» §e hello team"));
		assertThat(out, not(containsString("[Bob] §7[§6StaffChat")));
	}

	@Test
	public void messageSetChangesTheDeathTextAndGetShowsIt() throws Exception {
		// The set reply fills the placeholders with samples, the sender's name and [Killer], while
		// /message get shows the raw stored text with the leading space from the joined words. The
		// word "fly" is not a known action, so the usage reply follows.
		String out = run("@join Alice op", "@join Bob", "Alice: /message set playerdeath &c{player} fell to {killer}",
				"@die Bob Alice", "Alice: /message get playerdeath", "Alice: /message fly away");
		assertInOrder(out, "§eYou edited the Message for Playerdeath Messages to§6 §cAlice fell to [Killer]",
				"[Alice]  §cBob fell to Alice", "[Alice] §6MoreCommands §8» §ePlayerdeathmessage: §6 &c{player} fell to {killer}",
				"§cUsage: /message toggle <Join/Quit/Death>");
	}

	@Test
	public void exampleAdminCanNickAndUnnick() throws Exception {
		// The same /nick from Alice, also op, gets the not-ready reply.
		String out = run("@join ExampleAdmin op", "@join Alice op", "ExampleAdmin: /nick Rex", "ExampleAdmin: hi",
				"ExampleAdmin: /unnick", "ExampleAdmin: hi again", "Alice: /nick Rex");
		assertInOrder(out, "§ayou have now the nick: §eRex", "[Alice] <Rex> hi", "§aYou successfully unnicked yourself.",
				"[Alice] <ExampleAdmin> hi again", "[Alice] §6MoreCommands §8» §cThis function isn't ready yet");
	}
}
