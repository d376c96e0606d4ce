// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

public class PluginManager {
    private final Set<String> enabled = new HashSet<String>();

    /**
     * Bukkit skips an already enabled plugin, but this stub calls onEnable again.
     */
    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
        enabled.add(plugin.getName());
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }
}
