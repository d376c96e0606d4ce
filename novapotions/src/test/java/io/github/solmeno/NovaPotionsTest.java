/*
 * Runs the in-process test server with console scripts and checks what it printed, covering
 * reload, help, assist mode, chutes, creeper items, daily rewards and rank linking. run swaps
 * System.out for a buffer while Server.run consumes the lines, and restores it in finally even
 * when the server throws. Each test starts with no plugins folder, so default files are copied
 * afresh and no claims or links carry over between tests, though runs inside one test share the
 * folder.
 */
package io.github.solmeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NovaPotionsTest {
    /**
     * Built the same way as Player.getUniqueId, so files keyed by it match the joined player Bob.
     */
    static final String BOB = UUID.nameUUIDFromBytes("OfflinePlayer:Bob".getBytes(StandardCharsets.UTF_8)).toString();

    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // UTF-8 keeps the § colour signs intact in the captured text.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            // No stop line is sent, so the server reads until the joined lines run out.
            Server.run(new File("."), NovaPotionsTest.class.getClassLoader(), new StringReader(String.join("\n", lines)));
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so pieces minus one is the match count; "a,b,"
        // split on "," gives 3 pieces, 2 matches. Pattern.quote makes signs such as [ or |
        // literal.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    static void write(String path, String text) throws Exception {
        Files.createDirectories(Path.of(path).getParent());
        Files.writeString(Path.of(path), text);
    }

    @BeforeEach
    void newServerFolder() throws Exception {
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                // Reverse path order deletes files before their folders, as File.delete fails on a
                // folder that is not empty.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    @Test
    void reloadRespawnsHologramsForOpsOnly() throws Exception {
        String out = run("join Alex 127.0.0.2", "nova reload", "Alex: nova reload");
        assertTrue(out.contains("[CONSOLE] §a[10/10] Reloaded Messages! Reload Completed"));
        // Alex is not op, so only the console reload runs: enable spawns two stands, reload
        // removes those two and spawns two more, giving 2 removed and 4 spawned.
        assertEquals(2, count(out, "Removed armor stand"));
        assertEquals(4, count(out, "Spawned armor stand"));
        assertTrue(out.contains("[Alex] §cYou do not have permission to do that!"));
    }

    @Test
    void helpHolosAndHologramDestroy() throws Exception {
        String out = run("join Alex 127.0.0.2", "Alex: nova HologramDestroy", "nova help", "nova holos", "nova HologramDestroy");
        assertTrue(out.contains("[Alex] §cYou do not have permission to do that!"));
        assertTrue(out.contains("[CONSOLE] §b/Nova reload|help|holos|HologramDestroy"));
        // holos lists each hologram's coordinates on its own console line, in this order.
        assertTrue(out.contains("[CONSOLE] 0,66,0\n[CONSOLE] 5,65,5"));
        // Spawning prints Made invisible, so these two lines come from the commands in this
        // script.
        assertEquals(2, count(out, "Made visible armor stand"));
    }

    @Test
    void assistModeEndsWithOffOrReload() throws Exception {
        // Traced: enable, disable, not in mode, enable, reload, not in mode; one disabled message
        // and two not-in-mode replies show that reload ends assist mode.
        String out = run("novahelp", "novahelp off", "novahelp off", "novahelp", "nova reload", "novahelp off");
        assertTrue(out.contains("[CONSOLE] §bAssist mode enabled. Staff will help you soon."));
        assertEquals(1, count(out, "Assist mode disabled!"));
        assertEquals(2, count(out, "You are not in assist mode"));
    }

    @Test
    void givesChutes() throws Exception {
        // Covers a valid give, an unknown chute name and a player who never joined.
        String out = run("join Bob 127.0.0.4", "novachutes give Bob Basic", "novachutes give Bob Nope", "novachutes give Nobody Basic");
        assertTrue(out.contains("Bob gets 1 FEATHER \"§fBasic Chute\" lore [§7Slows your fall]"));
        assertTrue(out.contains("[CONSOLE] §cThat chute does not exist!"));
        assertTrue(out.contains("[CONSOLE] §c(!) Player not found"));
    }

    @Test
    void givesCreeperItems() throws Exception {
        String out = run("join Bob 127.0.0.4", "novacreepers give Bob Egg", "novacreepers give Bob ChargedEgg",
                "novacreepers give Bob Bow", "novacreepers give Bob ChargedArrow", "novacreepers give Bob Arrow");
        // The first four gives print back to back in this order; the ChargedArrow line is matched
        // only up to its name.
        assertTrue(out.contains("Bob gets 1 CREEPER_SPAWN_EGG \"§aCreeper Egg\" lore [§7Spawns a creeper]\n"
                + "Bob gets 1 CREEPER_SPAWN_EGG \"§bCharged Creeper Egg\" lore [§7Spawns a charged creeper] enchantments {PROTECTION_FALL=1}\n"
                + "Bob gets 1 BOW \"§aCreeper Bow\" lore [§7Shoots creepers] enchantments {PROTECTION_FALL=1}\n"
                + "Bob gets 1 ARROW \"§bCharged Creeper Arrow\""));
        assertTrue(out.contains("Bob gets 1 ARROW \"§aCreeper Arrow\""));
    }

    @Test
    void rewardOncePerPlayerAndPerIpUntilCleared() throws Exception {
        String out = run("join Steve 127.0.0.2", "join Alex 127.0.0.2", "Steve: novarewards claim", "Steve: novarewards claim",
                "Alex: novarewards claim", "novarewards claim");
        assertEquals(1, count(out, "title: §aReward claimed!"));
        assertTrue(out.contains("[Steve] §cYou have already claimed your daily reward."));
        assertTrue(out.contains("[Alex] §cThe daily reward was already claimed from your IP."));
        assertTrue(out.contains("[CONSOLE] You must execute this command as a player!"));
        // Same plugins folder as the first run, so Steve's claim was kept in database.yml and is
        // refused until he, now op, clears the claims.
        out = run("join Steve 127.0.0.2", "op Steve", "Steve: novarewards claim", "Steve: novarewards clear", "Steve: novarewards claim");
        assertEquals(1, count(out, "[Steve] §cYou have already claimed"));
        assertEquals(1, count(out, "[Steve] title: §aReward claimed!"));
    }

    @Test
    void ranklinkGivesTheRolesOfTheGroups() throws Exception {
        // Bob links to member 333 and Steve to 111; Zed links to 222, which is not in Members;
        // Alex has no link.
        write("plugins/DiscordSRV/config.yml", "Roles: [VIP, Builder]\nMembers: ['333', '111']\nLinkedAccounts:\n  " + BOB + ": '333'\n  "
                + UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)) + ": '111'\n  "
                + UUID.nameUUIDFromBytes("OfflinePlayer:Zed".getBytes(StandardCharsets.UTF_8)) + ": '222'\n");
        write("plugins/LuckPerms/users/" + BOB + ".yml", "primary-group: Builder\nparents: [VIP, Builder, default]\n");
        write("plugins/LuckPerms/users/" + UUID.nameUUIDFromBytes("OfflinePlayer:Zed".getBytes(StandardCharsets.UTF_8)) + ".yml", "parents: [VIP]\n");
        // Op gives Steve every permission on the test server, hence the bypass message and no
        // roles for member 111.
        String out = run("join Zed 127.0.0.5", "join Bob 127.0.0.4", "join Alex 127.0.0.3", "join Steve 127.0.0.2", "op Steve", "ranklink");
        assertTrue(out.contains("Discord member 333 has roles [VIP, Builder]"));
        assertTrue(out.contains("[CONSOLE] §bAlexs account is not linked, ignoring"));
        assertTrue(out.contains("[CONSOLE] §bSteve has bypass enabled, ignoring"));
        assertTrue(out.contains("[CONSOLE] §bZeds Discord account is not in the guild, ignoring"));
        assertEquals(0, count(out, "Discord member 111"));

        Path config = Path.of("plugins/NovaPotions/config.yml");
        // Flipping UseOnlyPrimaryGroup in the copied config leaves Bob with only his primary
        // group, Builder.
        Files.writeString(config, Files.readString(config).replace("UseOnlyPrimaryGroup: false", "UseOnlyPrimaryGroup: true"));
        assertTrue(run("join Bob 127.0.0.4", "ranklink").contains("Discord member 333 has roles [Builder]\n"));

        // With a PermissionsEx file present, Bob gets its groups, [VIP], instead of those in his
        // LuckPerms file.
        write("plugins/PermissionsEx/permissions.yml", "users:\n  " + BOB + ":\n    group: [VIP]\n");
        assertTrue(run("join Bob 127.0.0.4", "ranklink").contains("Discord member 333 has roles [VIP]\n"));
    }
}
