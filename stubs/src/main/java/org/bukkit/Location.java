// Bukkit API stand-in.
package org.bukkit;

public class Location implements Cloneable {
	private double x, y, z;
	private float pitch;

	/**
	 * Drops the world, so distance never checks worlds as Bukkit's does.
	 */
	public Location(World world, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
	public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }

	@Override
	public Location clone() {
		try { return (Location) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
	}
}
