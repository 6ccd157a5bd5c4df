// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads a plugin from its jar or classes folder, reading its plugin.yml. The plugin's own classes come from
 * there first, so each load has its own classes and static state; the rest from the server.
 */
public class PluginClassLoader extends URLClassLoader {

	private final Map<String, Object> description;
	private final File dataFolder;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public PluginClassLoader(File file, ClassLoader parent) throws IOException {
		super(new URL[] { file.toURI().toURL() }, parent);
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new IOException("no plugin.yml in " + file);
		}
		try (InputStream in = yml.openStream()) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		dataFolder = new File(file.getAbsoluteFile().getParentFile(), getPluginName());
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				Object usage = command.getValue() == null ? null : command.getValue().get("usage");
				commands.put(command.getKey().toLowerCase(),
						new PluginCommand(command.getKey(), usage == null ? "/" + command.getKey() : usage.toString()));
			}
		}
	}

	public String getPluginName() {
		return String.valueOf(description.get("name"));
	}

	public String getVersion() {
		return String.valueOf(description.get("version"));
	}

	public String getMain() {
		return String.valueOf(description.get("main"));
	}

	/** The folder beside the jar named after the plugin. */
	public File getDataFolder() {
		return dataFolder;
	}

	/** The commands of plugin.yml, by lower-case name. */
	public Map<String, PluginCommand> getCommands() {
		return commands;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					// The plugin's classes come first, unlike Bukkit, whose loader asks the server
					// first.
					loaded = findClass(name);
				} catch (ClassNotFoundException notThePlugins) {
					return super.loadClass(name, resolve);
				}
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
