// Stand-in for the Minecraft server, see README: runs one plug-in from a console on standard input.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Server current;
    public final PrintStream out;
    public final FileConfiguration config;
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public long tick;
    final Map<String, Player> online = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public Server(ClassLoader loader, File folder, PrintStream out) throws Exception {
        current = this;
        this.out = out;
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        config = new FileConfiguration(new File(folder, "plugins/" + description.get("name") + "/config.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {new File(args[0]).toURI().toURL()};
        new Server(new URLClassLoader(jar, Server.class.getClassLoader()), new File("."), System.out)
                .run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /**
     * Returns the server itself; in Bukkit, getPluginManager gives a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored, unlike Bukkit, which ties each registration to its plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Only prints the drop; Bukkit's World.dropItemNaturally spawns an item entity at a Location.
     */
    public void dropItemNaturally(Player at, ItemStack item) { out.println(at + " drops " + item); }

    public void run(BufferedReader console) throws Exception {
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) handle(line.split(" "));
        plugin.onDisable();
    }

    private void handle(String[] words) throws Exception {
        Player player = words.length > 1 ? online.get(words[1]) : null;
        switch (words[0]) {
            case "join" -> {
                // A rejoining name gets its earlier Player object back, whereas Bukkit gives a new
                // Player object at each login.
                online.put(words[1], player = players.computeIfAbsent(words[1], Player::new));
                fire(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                fire(new PlayerQuitEvent(player));
                online.remove(words[1]);
            }
            case "give" -> player.setItem(Integer.parseInt(words[2]),
                    new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
            case "inv" -> out.println(words[1] + " has " + items(player));
            case "click" -> {
                var click = new InventoryClickEvent(player, Integer.parseInt(words[2]));
                fire(click);
                out.println("click " + (click.isCancelled() ? "cancelled" : "allowed"));
            }
            case "die" -> {
                List<ItemStack> drops = new ArrayList<>(items(player).values());
                fire(new PlayerDeathEvent(player, drops));
                out.println(words[1] + " drops " + drops);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
            }
            default -> {
                int at = words[0].startsWith("/") ? 0 : 1;
                CommandSender sender = at == 0 ? new CommandSender("CONSOLE") : online.get(words[0]);
                String name = words[at].substring(1);
                if (!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, at + 1, words.length)))
                    sender.sendMessage(commands.get(name).get("usage").replace("<command>", name));
            }
        }
    }

    private void tick() {
        tick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (task.next != tick || !tasks.contains(task)) continue;
            task.run();
            task.next += task.period;
            if (task.period == 0) tasks.remove(task);
        }
    }

    private void fire(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private Map<Integer, ItemStack> items(Player player) {
        Map<Integer, ItemStack> items = new LinkedHashMap<>();
        for (int slot = 0; slot < 41; slot++) {
            ItemStack item = player.getItem(slot);
            if (item.getType() != Material.AIR) items.put(slot, item);
        }
        return items;
    }
}
