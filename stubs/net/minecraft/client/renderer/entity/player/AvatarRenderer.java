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

public class AvatarRenderer<T extends Player> extends EntityRenderer<T> implements RenderLayerParent<AvatarRenderState, PlayerModel> {
    private final PlayerModel model = new PlayerModel();
    private final List<RenderLayer<AvatarRenderState, PlayerModel>> layers = new ArrayList<>();

    public boolean addLayer(RenderLayer<AvatarRenderState, PlayerModel> layer) { return this.layers.add(layer); }

    @Override
    public PlayerModel getModel() { return this.model; }

    @Override
    public void submit(T player, PoseStack pose, SubmitNodeCollector collector) {
        AvatarRenderState state = new AvatarRenderState();
        state.id = player.getId();
        state.isInvisible = player.isInvisible();
        state.chestEquipment = player.getInventory().getItem(38);
        // Light 0 goes to every layer and no body model is drawn; Minecraft draws the model and
        // passes the entity's packed light.
        for (var layer : this.layers) layer.submit(pose, collector, 0, state, player.getYRot(), player.getXRot());
    }
}
