// Stand-in for Minecraft's ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity owner) {
        updateForNonLiving(state, stack, context, owner);
    }

    public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Entity owner) {
        // Keeps a one-item copy; Minecraft resolves models instead.
        state.stack = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
    }
}
