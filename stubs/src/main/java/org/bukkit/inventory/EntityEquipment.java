// Bukkit API stand-in.
package org.bukkit.inventory;

public interface EntityEquipment {
	void setItemInOffHand(ItemStack item);
}
