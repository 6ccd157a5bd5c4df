/*
 * Checks start-up and the per-command gates. The first test reads the config.yml written on enable
 * and the /morecommands reply. The second starts from a partial config and shows that a "false"
 * status disables only its own command.
 */
package me.solvetro.main;

import static me.solvetro.StandIn.assertInOrder;
import static me.solvetro.StandIn.config;
import static me.solvetro.StandIn.run;
import static me.solvetro.StandIn.runWithConfig;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class MainTest {

	@Test
	public void enablingWritesTheConfigAndRegistersTheCommands() throws Exception {
		String out = run("@join Alice op", "Alice: /morecommands", "list");
		String config = config();
		assertThat(config, startsWith("# MoreCommands Config by SampleAuthor\n# {player} = Player, {target} = Target"));
		assertThat(config, containsString("Quit: '&e{player} left the game.'"));
		assertInOrder(out, "[Alice] §6MoreCommands §8» §bMoreCommands v0.0.8 by ExampleDev",
				"[Alice] §6MoreCommands §8» §b/freeze <Name>: Freezes a Player. §7[§a✔§7]",
				"[Console] §6MoreCommands §8» §eAt this moment, there are §c1§7/§c20§e online!");
	}

	@Test
	public void eachCommandIsGatedByItsOwnStatusKeyAndItsNode() throws Exception {
		// Only GM3 and Reload are set to "false". Keys the given config leaves out still count as
		// enabled, as Alice's /gm1 shows.
		String out = runWithConfig("Command:\n  GM3:\n    Status: 'false'\n  Reload:\n    Status: 'false'\n",
				"@join Alice op", "@join Bob", "Alice: /gm3", "Alice: /gm1", "Alice: /rlserver", "Bob: /gm1",
				"Bob: /morecommands");
		assertInOrder(out, "[Alice] " + Main.Disabledcommand, "[Alice] §6MoreCommands §8» §aYour Gamemode is now §6CREATIVE",
				"[Alice] " + Main.Disabledcommand, "[Bob] " + Main.noPerm, "[Bob] §6MoreCommands §8» §bMoreCommands v0.0.8 by ExampleDev");
		assertThat(out, not(containsString("RELOADING")));
		// Bob, without op, gets the version line but not the command list that an op sees in the
		// first test.
		assertThat(out, not(containsString("[Bob] §6MoreCommands §8» §b/freeze")));
	}
}
