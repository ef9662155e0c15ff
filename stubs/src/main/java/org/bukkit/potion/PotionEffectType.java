// Bukkit API stand-in.
package org.bukkit.potion;

import java.util.*;

public abstract class PotionEffectType {
	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED") {};
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION") {};
	private final String name;

	private PotionEffectType(String name) { this.name = name; BY_NAME.put(name, this); }

	public String getName() { return name; }
	public static PotionEffectType getByName(String name) { return BY_NAME.get(name.toUpperCase()); }
}
