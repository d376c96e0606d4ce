// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv.dependencies.jda.core.entities;

import java.util.ArrayList;
import java.util.List;

public class Member {
    private final String id;
    private final Guild guild;
    private final List<Role> roles = new ArrayList<Role>();

    public Member(String id, Guild guild) {
        this.id = id;
        this.guild = guild;
    }

    public String getId() {
        return id;
    }

    public Guild getGuild() {
        return guild;
    }

    /**
     * JDA gives an unmodifiable list, but this one is written to.
     */
    public List<Role> getRoles() {
        return roles;
    }
}
