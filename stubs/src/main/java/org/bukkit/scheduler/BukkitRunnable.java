// Stand-in, see README. Run at tick next, then every period ticks if period > 0.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public long next;
    public long period;

    public void runTaskLater(Plugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        next = Server.current.tick + delay;
        this.period = period;
        Server.current.tasks.add(this);
    }

    public void cancel() { Server.current.tasks.remove(this); }
}
