// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
