// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader loader;
	private boolean enabled;

	// Called by the server before enabling.
	public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
		this.server = server; this.description = description; this.dataFolder = dataFolder; this.loader = loader;
	}

	public void onEnable() {}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Runs onEnable on every true, whereas Bukkit does so only on a change and runs onDisable
		// on false.
		if (enabled) onEnable();
	}

	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		// Returns silently, whereas Bukkit logs a warning here.
		if (out.exists() && !replace) return;
		out.getParentFile().mkdirs();
		try (InputStream in = loader.getResourceAsStream(path)) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save " + out, e);
		}
	}

	public void saveDefaultConfig() { saveResource("config.yml", false); }
	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return server.getLogger(); }
	public boolean isEnabled() { return enabled; }
}
