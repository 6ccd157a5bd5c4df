package me.solvetro;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Runs the plugin's classes in the stand-in server, as the README's start command runs its jar, with a
 * fresh data folder, and returns what the server printed.
 */
public final class StandIn {

	/**
	 * Deleted before every run, so no config carries over between tests.
	 */
	public static final File DATA = new File("target/MoreCommands");

	private StandIn() {
	}

	public static String run(String... lines) throws Exception {
		return runWithConfig(null, lines);
	}

	/** The config, when not null, is written to config.yml before the server starts. */
	public static String runWithConfig(String config, String... lines) throws Exception {
		if (DATA.exists()) {
			try (Stream<Path> files = Files.walk(DATA.toPath())) {
				// Reverse order deletes the files inside a folder before the folder, since
				// File.delete cannot remove a folder that is not empty.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		if (config != null) {
			// The folder was just deleted, so it has to be made again before the config is
			// written.
			DATA.mkdirs();
			Files.write(new File(DATA, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The plugin is loaded from target/classes, so the tests need a compiled build; UTF-8
		// keeps the § characters intact.
		new CraftServer(new File("target/classes"), new PrintStream(printed, true, "UTF-8"))
				.run(new StringReader(String.join("\n", lines)));
		return printed.toString("UTF-8");
	}

	public static String config() throws IOException {
		return new String(Files.readAllBytes(new File(DATA, "config.yml").toPath()), StandardCharsets.UTF_8);
	}

	/** Fails unless each part stands in the output after the one before it. */
	public static void assertInOrder(String output, String... parts) {
		int from = 0;
		for (String part : parts) {
			int at = output.indexOf(part, from);
			if (at < 0) {
				fail("missing, in this order: \"" + part + "\"\nin:\n" + output);
			}
			// Searching on from the end of each match keeps matches from overlapping: parts "ab"
			// then "b" fail in "ab".
			from = at + part.length();
		}
	}

	/** How often the part stands in the output. */
	public static int count(String output, String part) {
		int count = 0;
		// Counts hits that do not overlap: "aa" in "aaa" counts 1.
		for (int at = output.indexOf(part); at >= 0; at = output.indexOf(part, at + part.length())) {
			count++;
		}
		return count;
	}
}
