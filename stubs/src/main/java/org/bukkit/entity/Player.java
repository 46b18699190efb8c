// Stand-in, see README. A player is its own inventory and location: 41 slots, 0-35 main, 40 the offhand.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private final ItemStack[] slots = new ItemStack[41];

    public Player(String name) { super(name); }

    public Player getPlayer() { return this; }

    public Player getInventory() { return this; }

    public void updateInventory() {}

    public ItemStack getItem(int slot) { return slots[slot] == null ? new ItemStack(Material.AIR, 0) : slots[slot]; }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    public ItemStack getItemInOffHand() { return getItem(40); }

    public void setItemInOffHand(ItemStack item) { setItem(40, item); }

    /**
     * Uses only the first empty main slot, never merging into a matching stack as Bukkit does.
     */
    public Map<Integer, ItemStack> addItem(ItemStack item) {
        for (int slot = 0; slot < 36; slot++) if (getItem(slot).getType() == Material.AIR) {
            setItem(slot, item);
            return Map.of();
        }
        return Map.of(0, item);
    }

    public Server getWorld() { return Server.current; }

    public Player getLocation() { return this; }

    @Override
    public String toString() { return getName(); }
}
