// Stand-in, see README. A player is its own inventory: 41 slots, 0-35 main, 40 the offhand.
package org.bukkit.entity;

import org.bukkit.Material;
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

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < 36; slot++) if (getItem(slot).getType() == Material.AIR) {
                setItem(slot, item);
                break;
            }
        }
    }

    @Override
    public String toString() { return getName(); }
}
