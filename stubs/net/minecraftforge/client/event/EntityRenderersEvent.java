// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityRenderersEvent {
    public record RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        public static final EventBus<RegisterRenderers> BUS = new EventBus<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            this.providers.put(type, provider);
        }
    }

    public record AddLayers(Map<PlayerModelType, AvatarRenderer<Player>> renderers, EntityRendererProvider.Context getContext) {
        public static final EventBus<AddLayers> BUS = new EventBus<>();

        public Set<PlayerModelType> getModelTypes() { return this.renderers.keySet(); }
        public AvatarRenderer<Player> getPlayerRenderer(PlayerModelType type) { return this.renderers.get(type); }
    }
}
