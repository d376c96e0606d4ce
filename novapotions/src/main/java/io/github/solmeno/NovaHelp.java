/*
 * Switches the sender into and out of an assist mode, tracked by name in the plugin's shared
 * enabled collection. With no arguments it prints the helpmessage lines and adds the sender; "off"
 * removes the sender if present and reports either way.
 */
package io.github.solmeno;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class NovaHelp implements CommandExecutor {

    NovaPotions plugin;

    public NovaHelp(NovaPotions instance) { this.plugin = instance; }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (args.length < 1) {
            List<String> list = plugin.messages.getStringList("helpmessage");
            for (String string : list) {
                sender.sendMessage(string.replace("&", "§"));
            }
            // The key is the sender's name, so the console can be tracked too; the reload command
            // clears this collection.
            plugin.enabled.add(sender.getName());
            return true;
        }
        // Any other argument does nothing and sends no message.
        if (args[0].equalsIgnoreCase("off")) {
            if (plugin.enabled.contains(sender.getName())) {
                plugin.enabled.remove(sender.getName());
                sender.sendMessage(ChatColor.AQUA +"Assist mode disabled!");
            } else {
                sender.sendMessage(ChatColor.RED + "(!) You are not in assist mode");
            }
        }
        return true;
    }
}
