// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public interface LivingEntity extends Entity {
	void setAI(boolean ai);
	EntityEquipment getEquipment();
	void setCanPickupItems(boolean pickup);
	boolean addPotionEffect(PotionEffect effect);
}
