// Stand-in, see README.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * getItemMeta hands out the live meta; Bukkit returns a copy.
 */
public record ItemStack(Material getType, int getAmount, FireworkMeta getItemMeta) {
    public ItemStack(Material type, int amount) { this(type, amount, new FireworkMeta()); }

    public void setItemMeta(FireworkMeta meta) { getItemMeta.setPower(meta.getPower()); }

    @Override
    public String toString() { return getType + " x" + getAmount + " power " + getItemMeta.getPower(); }
}
