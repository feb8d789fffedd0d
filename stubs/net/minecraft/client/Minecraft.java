// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final Map<PlayerModelType, AvatarRenderer<Player>> playerRenderers = new EnumMap<>(PlayerModelType.class);

    public static Minecraft getInstance() { return INSTANCE; }

    public void createRenderers() {
        var context = new EntityRendererProvider.Context(new ItemModelResolver());
        var registered = new EntityRenderersEvent.RegisterRenderers(new HashMap<>());
        EntityRenderersEvent.RegisterRenderers.BUS.post(registered);
        registered.providers().forEach((type, provider) -> this.renderers.put(type, provider.create(context)));
        // Each model type gets a bare renderer; Minecraft's player renderers add their own layers,
        // such as armor and held items, when built.
        for (PlayerModelType type : PlayerModelType.values()) this.playerRenderers.put(type, new AvatarRenderer<>());
        EntityRenderersEvent.AddLayers.BUS.post(new EntityRenderersEvent.AddLayers(this.playerRenderers, context));
    }
}
