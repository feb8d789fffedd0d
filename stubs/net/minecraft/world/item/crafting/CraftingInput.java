// Stand-in for Minecraft's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(List<ItemStack> items) {
    /**
     * Width and height are dropped here; Minecraft's CraftingInput keeps the grid size.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(items); }

    public int size() { return this.items.size(); }
    public ItemStack getItem(int index) { return this.items.get(index); }
}
