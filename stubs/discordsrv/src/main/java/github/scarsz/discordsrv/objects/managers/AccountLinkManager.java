// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv.objects.managers;

import github.scarsz.discordsrv.DiscordSRV;

import java.util.UUID;

public class AccountLinkManager {
    /** The Discord id linked to a Minecraft account, or null. */
    public String getDiscordId(UUID uuid) {
        // Only reads config.yml.
        return DiscordSRV.getPlugin().getConfig().getString("LinkedAccounts." + uuid);
    }
}
