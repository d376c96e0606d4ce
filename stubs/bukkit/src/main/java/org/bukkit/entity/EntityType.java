// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND
}
