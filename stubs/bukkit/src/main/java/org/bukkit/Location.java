// Stand-in for the Bukkit API.
package org.bukkit;

public class Location implements Cloneable {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString() {
        // Unlike Bukkit, prints just world name and coordinates.
        return world.getName() + " " + x + " " + y + " " + z;
    }
}
