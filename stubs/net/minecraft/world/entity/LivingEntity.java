// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes =
            Map.of(Attributes.ARMOR, new AttributeInstance(0), Attributes.ARMOR_TOUGHNESS, new AttributeInstance(0));
    private float health = 20;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public AttributeInstance getAttribute(Attribute attribute) { return this.attributes.get(attribute); }
    public float getHealth() { return this.health; }

    @Override
    public boolean isAlive() { return super.isAlive() && this.health > 0; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Damage is taken as given, with no armor reduction or invulnerability ticks as in the
        // game.
        if (!isAlive() || amount <= 0) return false;
        this.health = Math.max(0, this.health - amount);
        // Removed at once; the game runs a death phase before removal.
        if (this.health == 0) remove(RemovalReason.KILLED);
        return true;
    }

    public void push(double x, double y, double z) { setDeltaMovement(getDeltaMovement().add(x, y, z)); }

    public boolean hasLineOfSight(Entity other) {
        return level().clip(getEyePosition(), other.getEyePosition()).getType() == HitResult.Type.MISS;
    }
}
