// Stand-in for the Bukkit 1.8.8 server API, not the real one: only what the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML config file. Dotted paths are nested sections; a path that is unset gives its default. With
 * copyDefaults the saved file holds the defaults too, and the header is written as # lines at its top.
 */
public class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public class Options {

		private String header;
		private boolean copyDefaults;

		public Options header(String header) {
			this.header = header;
			return this;
		}

		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	/** The value as text, the default when the path is unset, or null. */
	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	/** Null removes the path. */
	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	@SuppressWarnings("unchecked")
	public void load(File file) {
		// A missing file leaves the values as they were in this stub, whereas Bukkit's load(File)
		// throws FileNotFoundException.
		if (!file.isFile()) {
			return;
		}
		try (InputStream in = Files.newInputStream(file.toPath())) {
			Object loaded = new Yaml().load(in);
			// Non-empty YAML whose top level is not a map loads as an empty config in this stub,
			// where Bukkit throws InvalidConfigurationException.
			values = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
	}

	public void save(File file) {
		if (options.copyDefaults) {
			copyMissing(defaults, values);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			if (options.header != null) {
				for (String line : options.header.split("\n")) {
					out.write("# " + line + "\n");
				}
				out.write("\n");
			}
			new Yaml(style).dump(values, out);
		} catch (IOException e) {
			// A write failure comes out as an unchecked IllegalStateException in this stub, while
			// Bukkit's save(File) declares and throws IOException.
			throw new IllegalStateException("cannot write " + file, e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Object get(Map<String, Object> root, String path) {
		Object at = root;
		for (String key : path.split("\\.")) {
			if (!(at instanceof Map)) {
				return null;
			}
			at = ((Map<String, Object>) at).get(key);
		}
		return at;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object there = to.get(entry.getKey());
			if (there == null && entry.getValue() instanceof Map) {
				there = new LinkedHashMap<String, Object>();
				to.put(entry.getKey(), there);
			}
			if (there == null) {
				to.put(entry.getKey(), entry.getValue());
			} else if (entry.getValue() instanceof Map && there instanceof Map) {
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) there);
			}
		}
	}
}
