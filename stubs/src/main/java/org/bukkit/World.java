// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public interface World {
	Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);
	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);
	Item dropItemNaturally(Location location, ItemStack item);
}
