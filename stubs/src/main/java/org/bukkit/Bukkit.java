// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.scheduler.*;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Replaces any earlier server, whereas Bukkit throws when one is already set.
	 */
	public static void setServer(Server running) { server = running; }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static String getName() { return server.getName(); }
	public static String getVersion() { return server.getVersion(); }
	public static boolean getOnlineMode() { return server.getOnlineMode(); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
