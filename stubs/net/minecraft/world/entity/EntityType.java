// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F, 1.62F);
    public static final EntityType<Zombie> ZOMBIE = vanilla("zombie", Zombie::new, 0.6F, 1.95F, 1.74F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", null, 0.25F, 0.25F, 0.2125F);

    public final Builder<T> properties;
    public final ResourceKey<EntityType<?>> key;

    private EntityType(Builder<T> properties, ResourceKey<EntityType<?>> key) {
        this.properties = properties;
        this.key = key;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, float width, float height, float eyeHeight) {
        Builder<T> b = Builder.of(factory, MobCategory.MISC).sized(width, height);
        b.eyeHeight = eyeHeight;
        return b.build(new ResourceKey<>(Identifier.withDefaultNamespace("entity_type"), Identifier.withDefaultNamespace(id)));
    }

    public T create(Level level) { return this.properties.factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    /** Eye height is 0.85 of the height unless a vanilla type sets it. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        public final MobCategory category;
        public float width = 0.6F, height = 1.8F, eyeHeight = -1;
        public boolean noLootTable;
        public int clientTrackingRange = 5, updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> noLootTable() { this.noLootTable = true; return this; }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> clientTrackingRange(int range) { this.clientTrackingRange = range; return this; }
        public Builder<T> updateInterval(int interval) { this.updateInterval = interval; return this; }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            if (this.eyeHeight < 0) this.eyeHeight = this.height * 0.85F;
            return new EntityType<>(this, key);
        }
    }
}
