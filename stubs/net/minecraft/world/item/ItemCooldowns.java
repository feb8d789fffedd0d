// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> ticksLeft = new HashMap<>();

    public void addCooldown(ItemStack stack, int ticks) { this.ticksLeft.put(stack.getItem(), ticks); }

    public void tick() {
        this.ticksLeft.replaceAll((item, t) -> t - 1);
        this.ticksLeft.values().removeIf(t -> t <= 0);
    }
}
