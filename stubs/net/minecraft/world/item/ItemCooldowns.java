// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> ticksLeft = new HashMap<>();

    /**
     * Never counts down, unlike the game.
     */
    public void addCooldown(ItemStack stack, int ticks) { this.ticksLeft.put(stack.getItem(), ticks); }
}
