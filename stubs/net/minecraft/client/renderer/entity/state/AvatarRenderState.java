// Stand-in for Minecraft's AvatarRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class AvatarRenderState {
    public int id, outlineColor;
    public boolean isInvisible;
    public ItemStack chestEquipment = ItemStack.EMPTY;
}
