// Stand-in for Minecraft's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.player.Player;

public class AvatarRenderer<T extends Player> extends EntityRenderer<T, AvatarRenderState> implements RenderLayerParent<AvatarRenderState, PlayerModel> {
    private final PlayerModel model = new PlayerModel();
    public final List<RenderLayer<AvatarRenderState, PlayerModel>> layers = new ArrayList<>();

    public boolean addLayer(RenderLayer<AvatarRenderState, PlayerModel> layer) { return this.layers.add(layer); }

    @Override
    public PlayerModel getModel() { return this.model; }

    @Override
    public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

    /** Chest armor is inventory slot 38. */
    @Override
    public void extractRenderState(T player, AvatarRenderState state, float partialTick) {
        super.extractRenderState(player, state, partialTick);
        state.id = player.getId();
        state.chestEquipment = player.getInventory().getItem(38);
        state.yRot = player.getYRot();
        state.xRot = player.getXRot();
    }

    @Override
    public void submit(AvatarRenderState state, PoseStack pose, SubmitNodeCollector collector) {
        for (var layer : this.layers) layer.submit(pose, collector, state.lightCoords, state, state.yRot, state.xRot);
    }
}
