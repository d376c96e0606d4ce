// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv.util;

import github.scarsz.discordsrv.DiscordSRV;
import github.scarsz.discordsrv.dependencies.jda.core.entities.Guild;
import github.scarsz.discordsrv.dependencies.jda.core.entities.Member;
import github.scarsz.discordsrv.dependencies.jda.core.entities.Role;

public class DiscordUtil {
    public static Member getMemberById(String id) {
        return DiscordSRV.getPlugin().getMainGuild().getMemberById(id);
    }

    /** The guild's role of that name, or null. */
    public static Role getRole(Guild guild, String name) {
        for (Role role : guild.getRoles()) {
            if (role.getName().equalsIgnoreCase(name)) {
                return role;
            }
        }
        return null;
    }

    /** A null role, one the guild lacks, is not given. */
    public static void addRolesToMember(Member member, Role... roles) {
        // Updates the local list and prints, where DiscordSRV asks Discord instead.
        for (Role role : roles) {
            if (role != null && !member.getRoles().contains(role)) {
                member.getRoles().add(role);
            }
        }
        System.out.println("Discord member " + member.getId() + " has roles " + member.getRoles());
    }
}
