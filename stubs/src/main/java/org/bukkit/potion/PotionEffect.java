// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		if (type == null) throw new IllegalArgumentException("effect type cannot be null");
		this.type = type; this.duration = duration; this.amplifier = amplifier;
	}

	@Override
	public String toString() { return type.getName() + ":" + duration + "t-x" + amplifier; }
}
