/*
 * Handles the general /Nova command with four subcommands, reload, help, holos and
 * HologramDestroy, compared without regard to case. reload walks the plugin through a fixed
 * ten-step sequence and reports each step to the sender. help prints the CommandHelp lines from
 * the messages file, holos prints the stored coordinates of each hologram in the database, and
 * HologramDestroy works on armor stands across the server's worlds. An unknown subcommand sends
 * nothing.
 */
package io.github.solmeno;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class NovaGlobal implements CommandExecutor {
    NovaPotions plugin;
    public NovaGlobal(NovaPotions instance) {
        this.plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Every subcommand reads args[0], so an empty argument list stops here with the usage
        // text.
        if (args.length < 1) {
            sender.sendMessage(plugin.messages.getString("usage").replace("&", "§").replace("(COMMAND)", "/Nova"));
            return true;
        }
        if (args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("nova.reload")) {
                sender.sendMessage(plugin.messages.getString("noperms").replace("&","§"));
                return true;
            }
            sender.sendMessage(ChatColor.GREEN + "[1/10] Reloading Config...");
            // The steps run one after another on the calling thread in the order config,
            // assist-mode names, database, holograms, messages; an exception in one step stops the
            // later steps and their progress lines.
            this.plugin.reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "[2/10] Reloaded Config Successfully");
            sender.sendMessage(ChatColor.GREEN + "[3/10] Clearing NovaHelp Data...");
            // plugin.enabled holds the sender names put into assist mode by the help command, so
            // after a reload each of them must run it again.
            plugin.enabled.clear();
            sender.sendMessage(ChatColor.GREEN + "[4/10] Cleared NovaHelp Data");
            sender.sendMessage(ChatColor.GREEN + "[5/10] Reloading Main Database...");
            this.plugin.reloadDatabase();
            sender.sendMessage(ChatColor.GREEN + "[6/10] Reloaded Main Database");
            sender.sendMessage(ChatColor.GREEN + "[7/10] Reloading Holograms...");
            this.plugin.reloadHolograms();
            sender.sendMessage(ChatColor.GREEN + "[8/10] Reloaded Holograms");
            sender.sendMessage(ChatColor.GREEN + "[9/10] Reloading Messages");
            this.plugin.reloadMessages();
            sender.sendMessage(ChatColor.GREEN + "[10/10] Reloaded Messages! Reload Completed");
        }
        if (args[0].equalsIgnoreCase("help")) {
            List<String> list = plugin.messages.getStringList("CommandHelp");
            for (String s : list) {
                sender.sendMessage(s.replace("&", "§"));
            }
        }
        if (args[0].equalsIgnoreCase("holos")) {
            // Each child key of Holograms in the database must hold a Coords list of at least
            // three integers, or the get calls below throw; Coords [10, 64, -5] is sent as
            // "10,64,-5".
            ConfigurationSection rootHolo = plugin.database.getConfigurationSection("Holograms");
            for (String key : rootHolo.getKeys(false)) {
                List<Integer> list = plugin.database.getIntegerList("Holograms." + key + ".Coords");
                int x = list.get(0).intValue();
                int y = list.get(1).intValue();
                int z = list.get(2).intValue();
                sender.sendMessage(x + "," + y + "," + z);
            }
        }
        // Reload and HologramDestroy are guarded by a permission check here.
        if (args[0].equalsIgnoreCase("HologramDestroy")) { // makes every armor stand in every world visible
            if (!sender.hasPermission("nova.hologramdestroy")) {
                sender.sendMessage(plugin.messages.getString("noperms").replace("&","§"));
                return true;
            }
            // Only worlds returned by getWorlds are visited.
            for (World world : plugin.getServer().getWorlds()) {
                for (Entity entity : world.getEntities()) {
                    // The type is checked before the cast, so the cast to ArmorStand cannot fail.
                    if (entity.getType() == EntityType.ARMOR_STAND){
                        ArmorStand holo = (ArmorStand) entity;
                        holo.setVisible(true);
                    }
                }
            }
        }
        return true;
    }
}
