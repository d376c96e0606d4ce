// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv;

import github.scarsz.discordsrv.dependencies.jda.core.entities.Guild;
import github.scarsz.discordsrv.objects.managers.AccountLinkManager;

import org.bukkit.plugin.java.JavaPlugin;

/** Its config.yml gives the guild's role names, its members' Discord ids and the linked accounts. */
public class DiscordSRV extends JavaPlugin {
    private static DiscordSRV plugin;
    private Guild mainGuild;

    public static DiscordSRV getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        mainGuild = new Guild(getConfig().getStringList("Roles"), getConfig().getStringList("Members"));
    }

    public Guild getMainGuild() {
        return mainGuild;
    }

    /**
     * A new manager each call, unlike DiscordSRV.
     */
    public AccountLinkManager getAccountLinkManager() {
        return new AccountLinkManager();
    }
}
