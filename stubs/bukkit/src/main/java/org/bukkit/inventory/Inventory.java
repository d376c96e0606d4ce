// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final String owner;

    public Inventory(String owner) {
        this.owner = owner;
    }

    /** Prints each item that goes in; the inventory never fills, so nothing is left over. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items) {
            System.out.println(owner + " gets " + item);
        }
        return new HashMap<Integer, ItemStack>();
    }
}
