/*
 * Copies permission-plugin groups onto Discord roles for every online player, using DiscordSRV to
 * map a Minecraft account to a guild member. Group names come from the PermissionsEx
 * permissions.yml when that file exists, and otherwise from the player's LuckPerms user file. Each
 * group name is looked up as a role in the member's guild and added to the member; roles are only
 * added here, not removed. Players holding ranklink.bypass are skipped with a note to the sender.
 */
package io.github.solmeno;

import github.scarsz.discordsrv.DiscordSRV;
import github.scarsz.discordsrv.dependencies.jda.core.entities.Guild;
import github.scarsz.discordsrv.dependencies.jda.core.entities.Member;
import github.scarsz.discordsrv.dependencies.jda.core.entities.Role;
import github.scarsz.discordsrv.util.DiscordUtil;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class NovaRankLink implements CommandExecutor {
    NovaPotions plugin;

    public NovaRankLink(NovaPotions instance) { this.plugin = instance; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The DiscordSRV classes are used below, so the command returns early when that plugin is
        // not enabled.
        if (!(plugin.getServer().getPluginManager().isPluginEnabled("DiscordSRV"))) {
            sender.sendMessage(ChatColor.RED + "Please install DiscordSRV for this feature to function!");
            return true;
        }
            // Every online player is processed on each run. Players with no linked Discord account,
            // or whose account is not in the guild, are reported and skipped.
            for (Player player : Bukkit.getOnlinePlayers()) {
                // getDiscordId gives null for a UUID with no linked account, which is the case
                // reported next.
                String discordId = DiscordSRV.getPlugin().getAccountLinkManager().getDiscordId(player.getUniqueId());
                if (discordId == null) {
                    sender.sendMessage(ChatColor.AQUA + player.getName() + "s account is not linked, ignoring".replace("&", "§"));
                }
                // This is a second check rather than an else, so an unlinked player does nothing
                // more and the loop moves on.
                if (discordId != null) {
                    Member member = DiscordUtil.getMemberById(discordId);
                    if (member == null) {
                        sender.sendMessage(ChatColor.AQUA + player.getName() + "s Discord account is not in the guild, ignoring");
                        continue;
                    }
                    // The path is relative to the server's working directory, and whether this
                    // file exists decides which permission plugin's files are read.
                    File pex = new File("plugins/PermissionsEx/permissions.yml");
                    if (pex.exists()) {
                        // The file is parsed again for each player in the run.
                        FileConfiguration pexPermissions = YamlConfiguration.loadConfiguration(pex);
                        if (!player.hasPermission("ranklink.bypass")) {
                            // Groups are read from users.<uuid>.group, keyed by the player's UUID
                            // string, so an entry stored under any other key yields an empty list
                            // and no roles.
                            List<String> GroupList = pexPermissions.getStringList("users." + player.getUniqueId().toString() + ".group");
                            for (String Group : GroupList) {
                                Guild guild = member.getGuild();
                                // The group name is used as the role name, so a group named VIP
                                // maps to the guild's VIP role.
                                Role role = DiscordUtil.getRole(guild, Group);
                                // print adds no separators, so the UUID, group and role run
                                // together on standard output.
                                System.out.print(player.getUniqueId().toString());
                                System.out.print(Group);
                                System.out.print(role);
                                DiscordUtil.addRolesToMember(member, role);
                            }
                        } else {
                            sender.sendMessage(ChatColor.AQUA + player.getName() + " has bypass enabled, ignoring");
                        }
                    } else {
                        // LuckPerms stores one YAML file per user, named by UUID;
                        // loadConfiguration of a missing file gives an empty configuration, so
                        // that player gets an empty parents list and no roles.
                        File luckPermsUser = new File("plugins/LuckPerms/users/" + player.getUniqueId().toString() + ".yml");
                        FileConfiguration userFile = YamlConfiguration.loadConfiguration(luckPermsUser);
                        if (!player.hasPermission("ranklink.bypass")) {
                            // A false or absent LinkRanks.UseOnlyPrimaryGroup (getBoolean defaults
                            // to false) links every parent group; true links only primary-group.
                            if (!plugin.getConfig().getBoolean("LinkRanks.UseOnlyPrimaryGroup")) {
                                List<String> GroupList = userFile.getStringList("parents");
                                for (String Group : GroupList) {
                                    Guild guild = member.getGuild();
                                    Role role = DiscordUtil.getRole(guild, Group);
                                    System.out.print(player.getUniqueId().toString());
                                    System.out.print(Group);
                                    System.out.print(role);
                                    DiscordUtil.addRolesToMember(member, role);
                                }
                            } else {
                                String Group = userFile.getString("primary-group");
                                Guild guild = member.getGuild();
                                Role role = DiscordUtil.getRole(guild, Group);
                                System.out.print(player.getUniqueId().toString());
                                System.out.print(Group);
                                System.out.print(role);
                                DiscordUtil.addRolesToMember(member, role);
                            }
                        } else {
                            sender.sendMessage(ChatColor.AQUA + player.getName() + " has bypass enabled, ignoring");
                        }
                    }
                }
            }
        return true;
    }

}
