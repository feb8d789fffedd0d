// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];
    private int selected;

    public Inventory() { Arrays.fill(this.items, ItemStack.EMPTY); }

    public int getContainerSize() { return this.items.length; }
    public ItemStack getItem(int slot) { return this.items[slot]; }
    public void setItem(int slot, ItemStack stack) { this.items[slot] = stack; }
    /**
     * Stays 0 here; Minecraft's follows the selected hotbar slot.
     */
    public int getSelectedSlot() { return this.selected; }
}
