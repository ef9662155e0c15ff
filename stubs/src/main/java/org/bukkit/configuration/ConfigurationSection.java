// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);
	boolean contains(String path);
	String getString(String path);
	String getString(String path, String def);
	int getInt(String path, int def);
	ConfigurationSection getConfigurationSection(String path);
}
