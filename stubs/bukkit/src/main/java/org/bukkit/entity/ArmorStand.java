// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
    private String customName;

    public ArmorStand(Location location) {
        super(location);
    }

    @Override
    public EntityType getType() {
        return EntityType.ARMOR_STAND;
    }

    public void setCustomName(String name) {
        customName = name;
        System.out.println("Named " + this);
    }

    /**
     * Empty body; Bukkit shows the name above the entity.
     */
    public void setCustomNameVisible(boolean flag) {
    }

    public void setVisible(boolean visible) {
        System.out.println((visible ? "Made visible " : "Made invisible ") + this);
    }

    @Override
    public String toString() {
        return "armor stand at " + location + (customName == null ? "" : ": " + customName);
    }
}
