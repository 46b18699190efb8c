// Stand-in, see README.
package org.bukkit.inventory.meta;

public class FireworkMeta {
    private int power;

    public int getPower() { return power; }

    /**
     * Stores any value here; Bukkit rejects a negative power.
     */
    public void setPower(int power) { this.power = power; }
}
