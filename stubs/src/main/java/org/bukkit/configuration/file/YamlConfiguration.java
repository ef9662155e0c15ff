// Bukkit API stand-in: a YAML file read and written by SnakeYAML; paths are plain keys, sections are nested maps.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration implements ConfigurationSection {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public YamlConfiguration() { this(null); }

	@SuppressWarnings("unchecked")
	private YamlConfiguration(Object values) { this.values = values instanceof Map ? (Map<String, Object>) values : new LinkedHashMap<>(); }

	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			// A scalar or list document gives an empty config silently, whereas Bukkit logs it as
			// invalid.
			return new YamlConfiguration(new Yaml().load(reader));
		} catch (IOException | RuntimeException e) {
			// A missing file stays silent, and other failures print to standard out, where Bukkit
			// logs them as severe.
			if (file.exists()) System.out.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration();
		}
	}

	/**
	 * Ignores deep and gives only top-level keys, whereas Bukkit with true adds nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(values.keySet()); }
	public boolean contains(String path) { return values.containsKey(path); }
	public boolean isSet(String path) { return values.containsKey(path); }
	public String getString(String path) { return getString(path, null); }

	public String getString(String path, String def) {
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}

	public int getInt(String path, int def) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = values.get(path);
		return value instanceof Map ? new YamlConfiguration(value) : null;
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public YamlConfigurationOptions options() { return options; }

	public void save(File file) throws IOException {
		if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (header + new Yaml(dump).dump(values)).getBytes(StandardCharsets.UTF_8));
	}
}
