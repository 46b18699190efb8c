/*
 * Handles the toggle commands by stepping each player's rocket stage through the shared rocketsOn
 * map and starting a per-tick RocketInInv task for each new stage. Going to stage 0 clears the
 * offhand slot and leaves running tasks to cancel themselves.
 */
package net.lormevik.infiniterockets;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class infiniterockets extends JavaPlugin {
    //keeps track of which players have rockets on
    HashMap<Player, Integer> rocketsOn = new HashMap<>();
    @Override
    public void onEnable() {
        // The plugin is passed as both scheduler owner and holder of rocketsOn, so the listener
        // reads and writes the same map as the commands.
        getServer().getPluginManager().registerEvents(new EventListener(this, this), this);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("togglerockets")) {
            if(sender instanceof Player){
                Player player = ((Player) sender).getPlayer();
                sender.sendMessage("Stage of " + player.getName() + " set to " + toggleRockets(player));
            }
            else return false;
            return true;
        }
        else if (cmd.getName().equalsIgnoreCase("togglerocketsother") && args.length == 1) {
            // Needs exactly one name argument; an unknown name returns false, so the command
            // counts as failed.
            Player player = Bukkit.getPlayer(args[0]);
            if (player == null) return false;
            sender.sendMessage("Stage of " + player.getName() + " set to " + toggleRockets(player));
            return true;
        }
        else if (cmd.getName().equalsIgnoreCase("togglerocketsoff")) {
            if(sender instanceof Player){
                Player player = ((Player) sender).getPlayer();

                // Slot 40 of a player inventory is the offhand; emptying it removes the rocket,
                // and storing 0 makes every running task for this player cancel on its next tick.
                player.getInventory().setItem(40, new ItemStack(Material.AIR, 1));
                player.updateInventory();
                rocketsOn.put(player, 0);
                sender.sendMessage("Stage of " + player.getName() + " set to 0");
            }
            else return false;
            return true;
        }
        return false;
    }

    //this function takes the info and toggles how many rockets a player is going to have next
    public int toggleRockets(Player player) {
        if(rocketsOn.get(player) == null){
            rocketsOn.put(player, 0);
        }
        if (rocketsOn.get(player) == 0){
            ItemStack oldOffhandItem = player.getInventory().getItemInOffHand();
            player.getInventory().setItem(40, new ItemStack(Material.AIR, 1));
            // addItem returns the stacks that did not fit, so with a full inventory the old
            // offhand item is dropped at the player's feet.
            for (ItemStack leftover : player.getInventory().addItem(oldOffhandItem).values()) {
                if (leftover.getType() != Material.AIR) player.getWorld().dropItemNaturally(player.getLocation(), leftover);
            }
            player.updateInventory();
            rocketsOn.put(player, 1);
            // runs every tick to ensure that the player has infinite rockets
            new RocketInInv(player, this, this).runTaskTimer(this, 1, 1);
            return 1;
        }
        else if (rocketsOn.get(player) == 3){
            player.getInventory().setItem(40, new ItemStack(Material.AIR, 1));
            player.updateInventory();
            rocketsOn.put(player, 0);
            return 0;
        }
        else {
            // For example, at stage 2 this stores 3 and starts a task with power 3; the stage-2
            // task sees 3 on its next run and cancels.
            rocketsOn.put(player, rocketsOn.get(player) + 1);
            new RocketInInv(player, this, this).runTaskTimer(this, 1, 1);
            return rocketsOn.get(player);
        }
    }
}
