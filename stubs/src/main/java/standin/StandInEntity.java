// Bukkit server stand-in: one class plays the player, a piglin or a dropped item, told apart by type.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.*;
import org.bukkit.potion.*;

/**
 * Each instance is a Player, a Piglin and an Item at once, so instanceof checks pass whatever its
 * type, unlike Bukkit entities.
 */
public class StandInEntity implements Player, Piglin, Item {
	private final StandInServer server;
	private final EntityType type;
	private final String name;
	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
	public Location location;
	public ItemStack stack, mainHand, offHand;
	public boolean ai = true, canPickupItems = true;

	StandInEntity(StandInServer server, EntityType type, String name, Location location, ItemStack stack) {
		this.server = server; this.type = type; this.name = name; this.location = location; this.stack = stack;
	}

	public EntityType getType() { return type; }
	public String getName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return server; }
	public boolean isDead() { return !server.entities.contains(this); }
	public boolean teleport(Location to) { location = to.clone(); return true; }

	public void setMetadata(String key, MetadataValue value) {
		removeMetadata(key, value.getOwningPlugin());
		metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	public List<MetadataValue> getMetadata(String key) { return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>())); }
	public boolean hasMetadata(String key) { return !getMetadata(key).isEmpty(); }
	public void removeMetadata(String key, Plugin owningPlugin) { metadata.getOrDefault(key, new ArrayList<>()).removeIf(v -> v.getOwningPlugin() == owningPlugin); }
	public void setAI(boolean ai) { this.ai = ai; }
	public EntityEquipment getEquipment() { return item -> offHand = item; }
	public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }

	/**
	 * Prints and reports success, whereas Bukkit returns whether the effect was added.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		System.out.println(name + " gets effect " + effect);
		return true;
	}

	public PlayerInventory getInventory() { return () -> mainHand; }
	public ItemStack getItemStack() { return stack; }
}
