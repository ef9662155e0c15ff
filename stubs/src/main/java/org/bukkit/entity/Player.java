// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface Player extends LivingEntity {
	PlayerInventory getInventory();
}
