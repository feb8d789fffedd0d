// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public interface EntityDataSerializers {
    EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {};
    EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {};
}
