// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.*;

public interface Entity extends CommandSender {
	EntityType getType();
	Location getLocation();
	World getWorld();
	boolean isDead();
	boolean teleport(Location location);
	void setMetadata(String key, MetadataValue value);
	List<MetadataValue> getMetadata(String key);
	boolean hasMetadata(String key);
	void removeMetadata(String key, Plugin owningPlugin);
}
