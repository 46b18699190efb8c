// Stand-in, see README.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private FileConfiguration config;

    public Server getServer() { return Server.current; }

    public FileConfiguration getConfig() {
        if (config == null) config = new FileConfiguration(Server.current.configFile);
        return config;
    }

    public void saveConfig() { getConfig().save(); }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
