// Stand-in, see README.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public Server getServer() { return Server.current; }

    /**
     * Applies no defaults from the jar's config.yml, unlike Bukkit.
     */
    public FileConfiguration getConfig() { return Server.current.config; }

    public void saveConfig() { getConfig().save(); }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
