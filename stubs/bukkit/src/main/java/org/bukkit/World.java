// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        entities.removeIf(Entity::isDead);
        return new ArrayList<Entity>(entities);
    }

    /** Armor stands are the one kind of entity that this project spawns. */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new ArmorStand(location);
        entities.add(entity);
        System.out.println("Spawned " + entity);
        return entity;
    }
}
