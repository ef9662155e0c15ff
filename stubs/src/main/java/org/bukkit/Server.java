// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import java.util.logging.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

public interface Server {
	String getName();
	String getVersion();
	boolean getOnlineMode();
	Collection<? extends Player> getOnlinePlayers();
	Logger getLogger();
	BukkitScheduler getScheduler();
	PluginManager getPluginManager();
	PluginCommand getPluginCommand(String name);
}
