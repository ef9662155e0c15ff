// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, GOLD_INGOT, GOLD_NUGGET, ENDER_PEARL, OBSIDIAN, QUARTZ, STRING, LEATHER }
