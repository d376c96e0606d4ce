// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_FALL
}
