// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
