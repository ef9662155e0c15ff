// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, GOLD_INGOT, GOLD_NUGGET, ENDER_PEARL, STRING }
