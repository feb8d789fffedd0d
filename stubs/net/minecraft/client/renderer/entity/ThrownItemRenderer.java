// Stand-in for Minecraft's ThrownItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final ItemModelResolver itemModelResolver;
    private final ItemStackRenderState item = new ItemStackRenderState();
    private final float scale;
    private final boolean fullBright;

    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        this.itemModelResolver = context.getItemModelResolver();
        this.scale = scale;
        this.fullBright = fullBright;
    }

    @Override
    public void submit(T entity, PoseStack pose, SubmitNodeCollector collector) {
        this.itemModelResolver.updateForNonLiving(this.item, entity.getItem(), ItemDisplayContext.GROUND, entity);
        // Unlike Minecraft, the item is not turned to face the camera.
        pose.pushPose();
        pose.scale(this.scale, this.scale, this.scale);
        // Full bright is full block and sky light; there is no light engine here.
        this.item.submit(pose, collector, this.fullBright ? 0xF000F0 : 0, OverlayTexture.NO_OVERLAY, 0);
        pose.popPose();
    }
}
