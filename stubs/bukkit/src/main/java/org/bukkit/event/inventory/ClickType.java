// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT
}
