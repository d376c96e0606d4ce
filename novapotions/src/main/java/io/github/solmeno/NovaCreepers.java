/*
 * Hands creeper-themed items to a named player through "give <player> <item>", where the item is
 * Egg, ChargedEgg, Bow, ChargedArrow or Arrow, matched without regard to case. The bow is built
 * here by customItem from the NovaCreepers.CreeperBow settings, while the other four come from
 * builder methods on the plugin. The sender needs novacreepers.give, and only a call with exactly
 * three arguments can give anything.
 */
package io.github.solmeno;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NovaCreepers implements CommandExecutor {
    NovaPotions plugin;

    /**
     * Delegates with the CreeperBow key, so the bow's name, lore and glow come from
     * NovaCreepers.CreeperBow.
     */
    public ItemStack customBow(){
        return customItem(Material.BOW, "CreeperBow");
    }

    /** Builds one item of the material from the NovaCreepers.<key> settings, as the bow is built. */
    ItemStack customItem(Material material, String key) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(plugin.getConfig().getString("NovaCreepers." + key + ".Name").replace("&", "§"));
        List<String> lore = new ArrayList<String>();
        // Lore is read as a single string, so the item gets exactly one lore line.
        lore.add(plugin.getConfig().getString("NovaCreepers." + key + ".Lore").replace("&", "§"));
        meta.setLore(lore);
        if (plugin.getConfig().getBoolean("NovaCreepers." + key + ".Glowing")) {
            meta.addEnchant(Enchantment.PROTECTION_FALL, 1, true);
        }
        item.setItemMeta(meta);
        return item;
    }
    public NovaCreepers(NovaPotions instance) {
        this.plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("novacreepers.give")) {
            sender.sendMessage(plugin.messages.getString("noperms").replace("&", "§"));
            return true;
        }
        // Fewer than three arguments get notenoughargs; more than three match neither branch below
        // and return without any message.
        if (args.length < 3) {
            sender.sendMessage(plugin.messages.getString("notenoughargs").replace("&", "§"));
            return true;
        }
        if (args.length == 3) {
            if (!args[0].equalsIgnoreCase("give")) {
                sender.sendMessage(plugin.messages.getString("usage").replace("&", "§").replace("(COMMAND)", "/NovaCreepers"));
                return true;
            }
            // An unknown player name gives nothing and sends no message.
            Player player = Bukkit.getPlayer(args[1]);
            if (player != null) {
                // These are separate ifs, but at most one can match since the names differ; a name
                // that matches none gives nothing and sends no message.
                if (args[2].equalsIgnoreCase("Egg")) {
                    player.getInventory().addItem(plugin.egg());
                }
                if (args[2].equalsIgnoreCase("ChargedEgg")) {
                    player.getInventory().addItem(plugin.chargedEgg());
                }
                if (args[2].equalsIgnoreCase("Bow")) {
                    player.getInventory().addItem(customBow());
                }
                if (args[2].equalsIgnoreCase("ChargedArrow")) {
                    player.getInventory().addItem(plugin.chargedArrow());
                }
                if(args[2].equalsIgnoreCase("Arrow")) {
                    player.getInventory().addItem(plugin.arrow());
                }
            }
        }
        return true;
}
}
