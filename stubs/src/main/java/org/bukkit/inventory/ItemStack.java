// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

/**
 * Has no equals or hashCode, so stacks compare by identity, unlike Bukkit's.
 */
public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }

	@Override
	public ItemStack clone() {
		try { return (ItemStack) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
	}

	@Override
	public String toString() { return type + " x " + amount; }
}
