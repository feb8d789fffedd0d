// Stand-in for Minecraft's EntityDataSerializers: the value class names how it is sent; nothing is sent here.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public interface EntityDataSerializers {
    Class<ItemStack> ITEM_STACK = ItemStack.class;
    Class<Boolean> BOOLEAN = Boolean.class;
}
