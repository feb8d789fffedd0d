/*
 * Sets up the mod's client rendering. init subscribes two handlers to the Forge renderer events:
 * one registers GridDiscRenderer for the flying disc entity, and the other adds a DiscBackLayer to
 * the player renderer for each model type. init must run before those events fire, or neither
 * handler takes effect.
 */
package com.ixtaro.neongrid.client;

import com.ixtaro.neongrid.NeonGrid;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public final class NeonGridClient {
    private NeonGridClient() {}

    public static void init() {
        EntityRenderersEvent.RegisterRenderers.BUS.addListener(NeonGridClient::registerRenderers);
        EntityRenderersEvent.AddLayers.BUS.addListener(NeonGridClient::addLayers);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(NeonGrid.GRID_DISC_ENTITY.get(), GridDiscRenderer::new);
    }

    private static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Attach the on-the-back disc to every player model variant (wide + slim skins).
        for (PlayerModelType type : event.getModelTypes()) {
            AvatarRenderer<?> renderer = event.getPlayerRenderer(type);
            // getPlayerRenderer can give null for a model type, and such types get no layer.
            if (renderer != null) {
                renderer.addLayer(new DiscBackLayer(
                    renderer, event.getContext().getItemModelResolver()));
            }
        }
    }
}
