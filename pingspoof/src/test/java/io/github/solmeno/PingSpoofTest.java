/*
 * Drives the in-process test server with console scripts to check the pingspoof command. A spoofed
 * player who moves is teleported back to where he stood, and refused requests (usage, no
 * permission, protected name, offline target) teleport nobody.
 */
package io.github.solmeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class PingSpoofTest {
    /** Runs the stand-in server with the plugins on the class path and gives what it printed. */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Server.run(new File("."), PingSpoofTest.class.getClassLoader(), new StringReader(String.join("\n", lines)));
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static int count(String text, String part) {
        // Unlike the other test's count, part is a regular expression here; the searched texts
        // hold no special signs.
        return text.split(part, -1).length - 1;
    }

    @Test
    void snapsThePlayerBackToWhereHeStoodThreeTimes() throws Exception {
        // Steve joins at 0 64 0, so after the move to 10 64 10 each of the three teleports within
        // 50 ticks returns him to that spot.
        String out = run("join Steve 127.0.0.2", "pingspoof Steve 2", "move Steve 10 64 10", "tick 50");
        assertEquals(3, count(out, "teleported"));
        assertEquals(3, count(out, "Steve teleported to world 0.0 64.0 0.0"));
    }

    @Test
    void refusesWithoutSnapping() throws Exception {
        // Sample_Builder never joined, yet is refused by name rather than as offline, so the name
        // check comes first.
        String out = run("join Alex 127.0.0.3", "pingspoof Alex", "Alex: pingspoof Alex 1",
                "pingspoof Sample_Builder 1", "pingspoof Nobody 1", "tick 50");
        assertTrue(out.contains("[CONSOLE] §f§l§m----------§r§b§lPing§f§lSpoof§b§l§m----------\n"
                + "[CONSOLE] §b§l /PingSpoof {Player} {#}§8§l§m|§r§f§l nova.pingspoof"));
        assertTrue(out.contains("[Alex] §cSorry, we could not process your request through the bisector as you do not have perms!"));
        assertTrue(out.contains("[CONSOLE] §cCannot PingSpoof! Sample_Builder cannot be PingSpoofed!"));
        assertTrue(out.contains("[CONSOLE] §cCannot PingSpoof! Target player is not online!"));
        // tick 50 runs the scheduler, so zero teleports shows no refused request left a snapping
        // task.
        assertEquals(0, count(out, "teleported"));
    }
}
