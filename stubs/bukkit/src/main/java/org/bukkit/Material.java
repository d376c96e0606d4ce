// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only seven of Bukkit's materials.
     */
    ARROW, BOW, CREEPER_SPAWN_EGG, DIAMOND, FEATHER, GOLDEN_APPLE, PHANTOM_MEMBRANE;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
