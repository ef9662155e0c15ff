// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.*;

public class FixedMetadataValue implements MetadataValue {
	private final Plugin owningPlugin;

	/**
	 * Drops the value, which Bukkit keeps for value().
	 */
	public FixedMetadataValue(Plugin owningPlugin, Object value) { this.owningPlugin = owningPlugin; }

	public Plugin getOwningPlugin() { return owningPlugin; }
}
