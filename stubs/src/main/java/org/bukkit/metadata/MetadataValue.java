// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.*;

public interface MetadataValue {
	Plugin getOwningPlugin();
}
