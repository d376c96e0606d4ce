// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    /** Where the player stands; the server moves it as the player walks. */
    public Location location;
    private final InetSocketAddress address;
    private final Inventory inventory;

    public Player(String name, InetSocketAddress address, Location location) {
        super(name);
        this.address = address;
        this.location = location;
        this.inventory = new Inventory(name);
    }

    /** The offline-mode UUID. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always returns true; Bukkit's teleport returns false when, for example, the teleport event
     * is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        System.out.println(getName() + " teleported to " + location);
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println("[" + getName() + "] title: " + title + " | " + subtitle);
    }
}
