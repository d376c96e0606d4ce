// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv.dependencies.jda.core.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Guild {
    private final List<Role> roles = new ArrayList<Role>();
    private final Map<String, Member> members = new HashMap<String, Member>();

    public Guild(List<String> roleNames) {
        for (String name : roleNames) {
            roles.add(new Role(name));
        }
    }

    public List<Role> getRoles() {
        return roles;
    }

    /** Every linked account is a member of the one guild. */
    public Member getMemberById(String id) {
        return members.computeIfAbsent(id, key -> new Member(key, this));
    }
}
