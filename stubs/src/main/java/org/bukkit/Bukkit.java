// Stand-in, see README.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    /**
     * Exact-name lookup; Bukkit also matches case-insensitively and by prefix.
     */
    public static Player getPlayer(String name) { return Server.current.online.get(name); }
}
