package net.lormevik.infiniterockets;

import java.util.List;
import java.util.ListIterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class EventListener implements Listener {
    Plugin plugin;
    infiniterockets rockets;
    public EventListener(Plugin pl, infiniterockets ir){
        plugin = pl;
        rockets = ir;

    }

    // Block clicks on the offhand slot while rockets are on
    @EventHandler
    public void onInventory(InventoryClickEvent e){
        Player player = Bukkit.getPlayer(e.getWhoClicked().getName());
        // Default a missing entry to 0, so unboxing it in the next check cannot throw a
        // NullPointerException.
        if(rockets.rocketsOn.get(player) == null){
            rockets.rocketsOn.put(player, 0);
        }
        // Slot 40 is the offhand slot, and any non-zero stage counts as rockets on.
        if(rockets.rocketsOn.get(player) != 0 && e.getSlot() == 40 && player.getInventory().equals(e.getClickedInventory())){
            e.setCancelled(true);
            return;
        }
    }

    @EventHandler
    //marks the player in the config so the offhand rocket is removed on the next login
    public void onLogout(PlayerQuitEvent e){
        Player player = e.getPlayer();
        Integer stage = rockets.rocketsOn.get(player);
        if(stage != null && stage != 0) {
            rockets.rocketsOn.put(player, 0);
            // The key is player.toString(), so onLogin has to build its key the same way to find
            // this marker.
            rockets.getConfig().set(player.toString(), "remove");
        }
    }

    @EventHandler
    //clears the offhand slot on login if the player left with rockets on
    public void onLogin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        if("remove".equals(rockets.getConfig().getString(player.toString()))) {
            new BukkitRunnable() {
                public void run(){
                    player.getInventory().setItem(40, new ItemStack(Material.AIR, 1));
                }
            }.runTaskLater(plugin, 1);
            // Any value other than "remove" stops the slot from being cleared again on the next
            // login.
            rockets.getConfig().set(player.toString(), "dont");
        }
    }

    @EventHandler
    //turn rockets off when players die and make sure the infinite rocket isn't dropped
    public void onDeath(PlayerDeathEvent e){
        Player player = e.getEntity();
        // Stage 0 no longer matches the stage held by any running RocketInInv, so each one cancels
        // itself on its next tick.
        rockets.rocketsOn.put(player, 0);
        player.getInventory().setItem(40, new ItemStack(Material.AIR, 1));

        //here we loop thru player's deathdrops and remove every single firework rocket so they dont drop that
        List<ItemStack> Drops = e.getDrops();
        for(ListIterator<ItemStack> litr = Drops.listIterator(); litr.hasNext();) {
            ItemStack currentItem = litr.next();

            // Only single rockets are removed, so stacks of two or more still drop. The iterator's
            // remove avoids a ConcurrentModificationException.
            if(currentItem.getType() == Material.FIREWORK_ROCKET && currentItem.getAmount() == 1) {
                litr.remove();
            }
        }
    }
}
