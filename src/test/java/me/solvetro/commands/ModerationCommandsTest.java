package me.solvetro.commands;

import static me.solvetro.StandIn.assertInOrder;
import static me.solvetro.StandIn.count;
import static me.solvetro.StandIn.run;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class ModerationCommandsTest {

	@Test
	public void frozenPlayerCannotMoveUntilUnfrozen() throws Exception {
		String out = run("@join Alice op", "@join Bob", "Alice: /freeze Bob", "@move Bob", "Alice: /freeze Bob",
				"Alice: /freeze Carl", "Bob: /freeze Alice", "Alice: /unfreeze Bob", "@move Bob");
		assertInOrder(out, "§bThe Player §eBob §bnow is freezed.", "[Server] Bob stays where he stood",
				"§bThe Player §eBob §bis already freezed!", "§bThe Player §eCarl §bisn't online!",
				"[Bob] §6MoreCommands §8» §cYou are not permitted", "§bnow is no longer freezed.", "[Server] Bob moved");
	}

	@Test
	public void bannedPlayerIsKickedAndKeptOutUntilUnbanned() throws Exception {
		// After /ban, Bob's rejoin is refused, and banning him again reaches the already-banned
		// branch. The console bans Carl before he ever joined, because the offline lookup still
		// gives his name. /unban of a name that was never banned is refused alike for a player and
		// the console.
		String out = run("@join Alice op", "@join Bob", "Alice: /ban Bob spamming", "@join Bob", "Alice: /ban Bob again",
				"Alice: /unban Bob", "@join Bob", "ban Carl cheating", "@join Carl", "Alice: /unban Nobody", "unban Nobody");
		// The reason keeps the leading space from joining the words: the arguments Bob and
		// spamming give " spamming", hence "§e spamming".
		assertInOrder(out, "[Server] Bob was kicked:", "[Bob] §cYou are banned from this Server.", "[Bob] §cReason: §e spamming",
				"[Alice] §6MoreCommands §8» §aYou have banned §eBob §afor the Reason spamming",
				"[Alice] §eAlice §abanned the Player §eBob§a.", "[Server] Bob could not log in (KICK_OTHER):",
				"[Bob] §aUnfairly banned?", "[Alice] §6MoreCommands §8» §4Bob §cis already banned.",
				"§aYou successfully unbanned §6Bob", "[Bob] §eBob joined the game.",
				"[Alice] §eCONSOLE §abanned the Player §eCarl§a.", "[Server] Carl could not log in (KICK_OTHER):",
				"[Alice] §6MoreCommands §8» §4Nobody §cisn't banned.", "[Console] §6MoreCommands §8» §4Nobody §cisn't banned.");
	}

	@Test
	public void consoleKickReachesTheSeekickNode() throws Exception {
		// Dave, not op, gets the console's kick notice only through the seekick node.
		String out = run("@join Dave", "@perm Dave morecommands.seekick", "@join Bob", "kick Bob spam here");
		assertInOrder(out, "[Bob] §cYou have been kicked.", "[Bob] §cReason: §e spam here",
				"[Dave] §eCONSOLE §akicked the Player §eBob§a.", "[Dave] §eFor the Reason: §c spam here");
	}

	@Test
	public void mutedPlayerCannotChatUntilUnmuted() throws Exception {
		// Bob's muted "hi" must never reach anyone, while his "hello" after /unmute does.
		String out = run("@join Alice op", "@join Bob", "Alice: /mute Bob rude", "Bob: hi", "Alice: /unmute Bob", "Bob: hello");
		assertInOrder(out, "[Bob] §cYou are Muted from this Server.", "[Bob] Reason: §e rude", "[Bob] §cYou are Muted",
				"§aYou unmuted §eBob", "[Alice] <Bob> hello");
		assertThat(out, not(containsString("<Bob> hi")));
	}

	@Test
	public void alertsToggleByTheWordsTheUsageNames() throws Exception {
		// Ban alerts start enabled and gmchange alerts start enabled. After gmchange is switched
		// off, Alice's /gm1 sends no "switched his Gamemode" line anywhere, not even to Carl, who
		// is op. The word "nothing" is neither Change nor Check.
		String out = run("@join Alice op", "@join Carl op", "Alice: /togglealerts Change ban", "Alice: /togglealerts Check ban",
				"Alice: /togglealerts Check gmchange", "Alice: /togglealerts Change gmchange", "Alice: /togglealerts Check gmchange",
				"Alice: /gm1", "Alice: /togglealerts Change nothing");
		assertInOrder(out, "§aBan Alerts toggled!", "§aban §aAlert is Disabled.", "§agmchange §aAlert is Enabled.",
				"§aGamemode Alerts toggled!", "§agmchange §aAlert is Disabled.", "§aYour Gamemode is now §6CREATIVE",
				"[Alice] §6MoreCommands §8» §cUsage: /togglealerts <Change/Check>");
		assertEquals(0, count(out, "has switched his Gamemode"));
	}
}
