// Stand-in, see README.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Prints to the output with a [name] prefix instead of sending chat.
     */
    public void sendMessage(String message) { Server.current.out.println("[" + name + "] " + message); }
}
