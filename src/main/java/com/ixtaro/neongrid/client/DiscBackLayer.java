/*
 * Draws the disc a player carries on their back as an extra layer on the player renderer. On each
 * submit it looks up the live player by the render state's id, asks DiscSync which stack to show,
 * resolves that stack into the reused item render state, and positions it from the model's root
 * and body before handing it to the collector. It draws nothing for invisible players, when no
 * client level is loaded, or when the stack or its resolved model is empty.
 */
package com.ixtaro.neongrid.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.ixtaro.neongrid.DiscSync;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Renders the player's disc on their back. */
public class DiscBackLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    private final ItemModelResolver itemModelResolver;
    /**
     * One instance is reused for every player this layer draws, so updateForLiving overwrites it
     * on each submit before it is drawn.
     */
    private final ItemStackRenderState disc = new ItemStackRenderState();

    public DiscBackLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent, ItemModelResolver resolver) {
        super(parent);
        this.itemModelResolver = resolver;
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector collector, int packedLight, AvatarRenderState state,
            float yRot, float xRot) {
        if (state.isInvisible || Minecraft.getInstance().level == null) return;
        // The render state carries only the entity id, so the player is fetched from the client
        // level, and any entity with that id that is not a player is skipped.
        Entity entity = Minecraft.getInstance().level.getEntity(state.id);
        if (!(entity instanceof Player player)) return;

        ItemStack stack = DiscSync.backDiscForRender(player);
        if (stack.isEmpty()) return;

        this.itemModelResolver.updateForLiving(this.disc, stack, ItemDisplayContext.FIXED, player);
        if (this.disc.isEmpty()) return;

        pose.pushPose();
        PlayerModel model = this.getParentModel();
        // The root transform is applied first and the body's after it, so the disc follows the
        // torso's pose.
        model.root().translateAndRotate(pose);
        // Place the disc behind the torso, a little further out when chest armor is worn.
        model.body.translateAndRotate(pose);
        // Any non-empty chest equipment stack selects the larger z offset.
        boolean hasChestArmor = !state.chestEquipment.isEmpty();
        pose.translate(0.0F, 0.38F, hasChestArmor ? 0.22F : 0.16F);
        // Flip 180° so the disc faces away from the back.
        pose.rotate(Axis.YP.rotationDegrees(180));
        pose.scale(0.62F, 0.62F, 0.62F);
        // 0xF000F0 is passed instead of packedLight, so the disc is drawn at full brightness
        // whatever the surrounding light.
        this.disc.submit(pose, collector, 0xF000F0, OverlayTexture.NO_OVERLAY, state.outlineColor);
        pose.popPose();
    }
}
