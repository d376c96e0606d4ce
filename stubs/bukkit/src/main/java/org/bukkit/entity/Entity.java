// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Entity {
    protected final Location location;
    private boolean dead;

    protected Entity(Location location) {
        this.location = location;
    }

    public abstract EntityType getType();

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
        System.out.println("Removed " + this);
    }
}
