// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three of Bukkit's colours.
     */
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
