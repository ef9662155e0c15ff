// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
    void setAI(boolean ai);
    EntityEquipment getEquipment();
    void setCanPickupItems(boolean pickup);
    boolean addPotionEffect(PotionEffect effect);
}
