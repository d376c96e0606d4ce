// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv.dependencies.jda.core.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Guild {
    private final List<Role> roles = new ArrayList<Role>();
    private final Map<String, Member> members = new HashMap<String, Member>();

    public Guild(List<String> roleNames, List<String> memberIds) {
        for (String name : roleNames) {
            roles.add(new Role(name));
        }
        for (String id : memberIds) {
            members.put(id, new Member(id, this));
        }
    }

    /**
     * A mutable list, unlike JDA's unmodifiable one.
     */
    public List<Role> getRoles() {
        return roles;
    }

    /** The member of that id, or null if they are not in the guild. */
    public Member getMemberById(String id) {
        return members.get(id);
    }
}
