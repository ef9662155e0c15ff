// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.logging.*;

public interface Plugin {
	PluginDescriptionFile getDescription();
	Logger getLogger();
}
