/*
 * Handles a permission-checked command that makes an online player appear to lag by teleporting
 * them back to where they stood, again and again, after random tick delays. onCommand checks the
 * arguments, resolves the target by name and queues one delayed task per loop pass on the server's
 * main thread; each task keeps the location it captured.
 */
package io.github.solmeno;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class PingSpoof extends JavaPlugin implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
        // With fewer than two arguments only the usage banner is sent; the ampersands become
        // section signs so the client renders them as color codes.
        if(args.length < 2) {
            sender.sendMessage("&f&l&m----------&r&b&lPing&f&lSpoof&b&l&m----------".replace("&", "§"));
            sender.sendMessage("&b&l /PingSpoof {Player} {#}&8&l&m|&r&f&l nova.pingspoof".replace("&", "§"));
            return true;
        }

        // There is no return here, so "help" followed by a second argument still falls into the
        // spoof path below.
        if(args[0].equalsIgnoreCase("help")) {
            sender.sendMessage("&f&l&m----------&r&b&lPing&f&lSpoof&b&l&m----------".replace("&", "§"));
            sender.sendMessage("&b&l /PingSpoof {Player} {#}&8&l&m |&r&f&l nova.pingspoof".replace("&", "§"));

        }

        if (args.length == 2){
            if (!sender.hasPermission("nova.pingspoof")){
                sender.sendMessage(ChatColor.RED + "Sorry, we could not process your request through the bisector as you do not have perms!");
                return true;
            }
            String targetName = args[0];
            int count = Integer.parseInt(args[1]);
            // One name is refused outright, and the negated check below keeps that name out of the
            // spoof path.
            if (targetName.equalsIgnoreCase("Sample_Builder")) {
                sender.sendMessage(ChatColor.RED + "Cannot PingSpoof! Sample_Builder cannot be PingSpoofed!");
            }

            if (!targetName.equalsIgnoreCase("Sample_Builder")) {
                Random r = new Random();
                final Player player = Bukkit.getPlayer(targetName);
                if (player != null) {
                    // Runs count + 1 times, so a count of 3 queues four teleports.
                    for (int i = 0; i < count + 1; i++){
                        // Snap the player back to this location after a random delay of 19-45 ticks
                        final Location playerloc = player.getLocation();
                        int delay = r.nextInt(27) + 19;

                        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
                        // The loop finishes within one tick, so every task captures the same
                        // position and the teleports fire in random order within the delay window.
                        scheduler.scheduleSyncDelayedTask(this, new Runnable() {
                            @Override
                            public void run() {
                                player.teleport(playerloc);

                            }
                        }, delay);
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Cannot PingSpoof! Target player is not online!");
                }

            }
        }
        // Returning true here stops Bukkit from printing the command's usage text.
        return true;
    }
}
