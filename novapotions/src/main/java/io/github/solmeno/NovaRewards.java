/*
 * Runs a daily-reward command for players: "Claim" gives one randomly chosen reward from
 * NovaDailyRewards.Rewards, and "Clear", with novarewards.clear, wipes the claim records through
 * plugin.clearRedeems. A claim is refused when the plugin already has the player or the player's
 * IP saved. Otherwise the reward is given, the player gets a title and chat lines, and then both
 * the player and the IP are saved, so the next claim is refused until the records are cleared.
 * Player-facing text comes from the config with "&" turned into "§".
 */
package io.github.solmeno;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class NovaRewards implements CommandExecutor {
    NovaPotions plugin;
    public NovaRewards(NovaPotions instance) {
        this.plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders only get this message, since a claim needs a player's inventory and
        // IP.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must execute this command as a player!");
        } else {
            // One or two arguments are accepted; only args[0] is read, and a word other than Clear
            // or Claim does nothing.
            if (args.length < 1) {
                sender.sendMessage(plugin.getConfig().getString("NovaDailyRewards.Usage").replace("&","§"));
                return true;
            }
            if (args.length > 2) {
                sender.sendMessage(plugin.getConfig().getString("NovaDailyRewards.Usage").replace("&","§"));
                return true;
            }
            if (args[0].equalsIgnoreCase("Clear")) {
                if (!(sender.hasPermission("novarewards.clear"))) {
                    sender.sendMessage(plugin.messages.getString("noperms").replace("&", "§"));
                    return true;
                }
                plugin.clearRedeems();
                sender.sendMessage(plugin.messages.getString("ClearedRedeems").replace("&", "§"));
                return true;
            }
            if (args[0].equalsIgnoreCase("Claim")) {
                Player player  = (Player) sender;
                // The player record is checked before the IP, so a player who has already claimed
                // sees the already-claimed text rather than the same-IP text.
                if (plugin.isPlayerSaved(player)) {
                    for (String MSG : plugin.getConfig().getStringList("NovaDailyRewards.rewardAlreadyClaimedChatMSG")) {
                        sender.sendMessage(MSG.replace("&","§"));
                        // The title is sent inside the loop, once for each chat line, so an empty
                        // message list sends no title at all.
                        player.sendTitle(plugin.getConfig().getString("NovaDailyRewards.rewardAlreadyClaimed1").replace("&","§"), plugin.getConfig().getString("NovaDailyRewards.rewardAlreadyClaimed2").replace("&","§"));
                    }
                    return true;
                } else if (plugin.isIPSaved(player)) {
                    for (String MSG : plugin.getConfig().getStringList("NovaDailyRewards.rewardClaimedFromSameIPChatMSG")) {
                        sender.sendMessage(MSG.replace("&","§"));
                        player.sendTitle(plugin.getConfig().getString("NovaDailyRewards.rewardClaimedFromSameIP1").replace("&","§"), plugin.getConfig().getString("NovaDailyRewards.rewardClaimedFromSameIP2").replace("&","§"));
                    }
                    return true;
                } else {
                    ConfigurationSection rootRewards = plugin.getConfig().getConfigurationSection("NovaDailyRewards.Rewards");
                    // Only the number of child keys is used, so the keys must be named 1 to n for
                    // the lookups below to find them; with keys 1, 2 and 5, a roll of 3 reads no
                    // settings.
                    int rewards = rootRewards.getKeys(false).size();
                    if (plugin.getConfig().getBoolean("debug")) {
                        System.out.print(rewards);
                    }
                    Random r = new Random();
                    // Picks a number from 1 to rewards inclusive: with 3 rewards, 1, 2 or 3.
                    // nextInt needs a positive bound, so an empty Rewards section throws here.
                    int rewardNumber = r.nextInt(rewards) + 1;
                    if (plugin.getConfig().getBoolean("debug")) {
                        System.out.print(rewards);
                    }
                    // With CommandOnly true only the reward's Commands run, each from the console
                    // with (PLAYER) replaced by the claimer's name.
                    if (plugin.getConfig().getBoolean("NovaDailyRewards.Rewards."+rewardNumber+".CommandOnly")) {
                        for (String commands : plugin.getConfig().getStringList("NovaDailyRewards.Rewards."+rewardNumber+".Commands")) {
                            Bukkit.dispatchCommand(plugin.getServer().getConsoleSender(), commands.replace("(PLAYER)", player.getName()));
                        }
                    }
                    // Otherwise the item is given first, and then the same Commands list, if it
                    // has entries, runs the same way.
                    if (!plugin.getConfig().getBoolean("NovaDailyRewards.Rewards."+rewardNumber+".CommandOnly")) {
                        // Material.valueOf throws IllegalArgumentException for a name that is not
                        // a Material constant, and an absent AmountOfItem reads as 0 from getInt.
                        ItemStack item = new ItemStack(Material.valueOf(plugin.getConfig().getString("NovaDailyRewards.Rewards."+rewardNumber+".Item")), plugin.getConfig().getInt("NovaDailyRewards.Rewards."+rewardNumber+".AmountOfItem"));
                        player.getInventory().addItem(item);
                        if (!plugin.getConfig().getStringList("NovaDailyRewards.Rewards."+rewardNumber+".Commands").isEmpty()) {
                            for (String commands : plugin.getConfig().getStringList("NovaDailyRewards.Rewards."+rewardNumber+".Commands")) {
                                Bukkit.dispatchCommand(plugin.getServer().getConsoleSender(), commands.replace("(PLAYER)", player.getName()));
                            }
                        }
                    }
                    player.sendTitle(plugin.getConfig().getString("NovaDailyRewards.rewardGiven1").replace("&","§"), plugin.getConfig().getString("NovaDailyRewards.rewardGiven2").replace("&","§"));
                    for (String MSG : plugin.getConfig().getStringList("NovaDailyRewards.rewardGivenChatMSG")) {
                        sender.sendMessage(MSG.replace("&", "§"));
                    }
                    // The records are written only after everything has been handed out, so an
                    // exception earlier leaves the claim unrecorded and open to another try.
                    plugin.savePlayer(player);
                    plugin.saveIP(player);
                }
            }
        }
        return true;
    }
}
