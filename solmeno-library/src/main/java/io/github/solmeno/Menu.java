/*
 * Extends Bukkit's InventoryHolder with a per-slot click handler that receives the click type,
 * plus build().
 */
package io.github.solmeno;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.InventoryHolder;

public interface Menu extends InventoryHolder
{
    void onClick(int Slot, ClickType type);
    void build();
}
