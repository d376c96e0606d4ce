// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** The server's clock: a task runs on the tick its delay is up. */
public class BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<Object[]>();
    private long now;
    private int ids;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Object[] {now + delay, task});
        return ++ids;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Object[] task : new ArrayList<Object[]>(tasks)) {
                if ((Long) task[0] <= now) {
                    tasks.remove(task);
                    ((Runnable) task[1]).run();
                }
            }
        }
    }
}
