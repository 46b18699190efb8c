/*
 * Keeps a one-item firework rocket in the player's offhand every time the task runs, with flight
 * power equal to the stage read when the task was made. It stops itself once the shared stage map
 * holds a different value for that player.
 */
package net.lormevik.infiniterockets;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class RocketInInv extends BukkitRunnable {
    final Player player;
    final Plugin plugin;
    final infiniterockets rockets;
    final int stage;
    final ItemStack rocketItem;

    public RocketInInv(Player player, Plugin plugin, infiniterockets rockets){
        this.player = player;
        this.plugin = plugin;
        this.rockets = rockets;
        // The map must already hold an entry for the player; toggleRockets stores one before
        // creating the task.
        this.stage = rockets.rocketsOn.get(player);

        this.rocketItem = new ItemStack(Material.FIREWORK_ROCKET, 1);
        FireworkMeta rocketData = (FireworkMeta) rocketItem.getItemMeta();
        rocketData.setPower(stage);
        rocketItem.setItemMeta(rocketData);
    }



    @Override
    public void run() {
        // A later toggle changes the stored stage, so this older task cancels and only the newest
        // one keeps refilling.
        if(rockets.rocketsOn.get(player) == stage){
            player.getInventory().setItemInOffHand(rocketItem);
        }
        else{
            this.cancel();
        }
    }
}
