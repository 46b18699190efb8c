// Stand-in, see README.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryClickEvent {
    private final Player player;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player player, int slot) { this.player = player; this.slot = slot; }

    public Player getWhoClicked() { return player; }

    public int getSlot() { return slot; }

    /**
     * Always the clicker's inventory; Bukkit may give another inventory or null.
     */
    public Player getClickedInventory() { return player; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
