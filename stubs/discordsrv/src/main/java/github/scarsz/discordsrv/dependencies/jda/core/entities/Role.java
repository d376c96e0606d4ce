// Stand-in for DiscordSRV: it talks to no Discord.
package github.scarsz.discordsrv.dependencies.jda.core.entities;

public class Role {
    private final String name;

    public Role(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // JDA also shows the id.
        return name;
    }
}
