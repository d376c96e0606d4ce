/*
 * Gives a named player one chute item built from the NovaChutes section of the plugin config, for
 * the command "give <player> <chute>". The sender needs the novachutes.give permission and at
 * least three arguments. The chute's material, display name and lore are read from
 * NovaChutes.<chute>, with "&" turned into the "§" colour prefix, and the finished stack goes into
 * the player's inventory.
 */
package io.github.solmeno;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NovaChute implements CommandExecutor {
    NovaPotions plugin;

    public NovaChute(NovaPotions instance) {
        this.plugin = instance;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!sender.hasPermission("novachutes.give")) {
            sender.sendMessage(plugin.messages.getString("noperms").replace("&", "§"));
            return true;
        }
        // Three arguments are needed because args[0] is the subcommand, args[1] the player name
        // and args[2] the chute key; fewer gets the usage text with (COMMAND) filled in as
        // /NovaChutes.
        if (args.length < 3) {
            sender.sendMessage(plugin.messages.getString("usage").replace("&", "§").replace("(COMMAND)", "/NovaChutes"));
            return true;
        }
        // Any first word other than give falls through to the final return and sends no message.
        if (args[0].equalsIgnoreCase("give")) {
            Player player = Bukkit.getPlayer(args[1]);
            if (player != null) {
                ConfigurationSection rootChutes = plugin.getConfig().getConfigurationSection("NovaChutes");
                // The body returns on its first pass, so it runs at most once and never reads key;
                // a section with no keys gives nothing and sends nothing.
                for (String key : rootChutes.getKeys(false)) {

                    // The check is against the direct child args[2], so for "give <player> Basic"
                    // the settings below come from NovaChutes.Basic.Material, .Name and .Lore.
                    if (!rootChutes.contains(args[2])) {
                        sender.sendMessage(plugin.messages.getString("ChuteDoesNotExist").replace("&","§"));
                        return true;
                    }
                    ItemStack Chute = new ItemStack(Material.getMaterial(plugin.getConfig().getString("NovaChutes." + args[2] + ".Material")), 1);
                    ItemMeta meta = Chute.getItemMeta();
                    meta.setDisplayName(plugin.getConfig().getString("NovaChutes." + args[2] + ".Name").replace("&", "§"));
                    List<String> lore = new ArrayList<String>();
                    // Each configured lore line is coloured in turn, so the item keeps the lines
                    // in config order.
                    List<String> list = plugin.getConfig().getStringList("NovaChutes." + args[2] + ".Lore");
                    for (String loreS : list) {
                        lore.add(loreS.replace("&", "§"));
                    }
                    meta.setLore(lore);
                    Chute.setItemMeta(meta);
                    player.getInventory().addItem(Chute);
                    return true;
                }
            } else {
                sender.sendMessage(ChatColor.RED + "(!) Player not found");
            }
        }
        return true;
    }
}
