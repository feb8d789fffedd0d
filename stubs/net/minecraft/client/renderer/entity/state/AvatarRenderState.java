// Stand-in for Minecraft's AvatarRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class AvatarRenderState extends EntityRenderState {
    public int id;
    public ItemStack chestEquipment = ItemStack.EMPTY;
    public float yRot, xRot;
}
