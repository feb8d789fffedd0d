// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final int id = nextId++;
    private final Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float xRot, yRot;
    private boolean invisible, removed;
    protected final SynchedEntityData entityData;
    public int tickCount;
    public boolean noPhysics;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public void tick() { }
    public int getId() { return this.id; }
    public SynchedEntityData getEntityData() { return this.entityData; }
    public Level level() { return this.level; }
    public Vec3 position() { return this.position; }
    public double getX() { return this.position.x; }
    public double getY() { return this.position.y; }
    public double getZ() { return this.position.z; }
    public double getEyeY() { return this.position.y + this.type.eyeHeight; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public Vec3 getDeltaMovement() { return this.deltaMovement; }
    public void setDeltaMovement(Vec3 v) { this.deltaMovement = v; }
    public float getXRot() { return this.xRot; }
    public float getYRot() { return this.yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    /**
     * Does nothing in this stub, unlike the game, which stores the flag and skips gravity for the
     * entity.
     */
    public void setNoGravity(boolean noGravity) { }
    public boolean isInvisible() { return this.invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public void setPos(Vec3 pos) { this.position = pos; }
    public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }
    public double distanceToSqr(Entity other) { return this.position.distanceToSqr(other.position); }
    public boolean isAlive() { return !this.removed; }
    public boolean isRemoved() { return this.removed; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    /**
     * Builds a new instance on each call, where the game returns the level's shared damage
     * sources.
     */
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public final void discard() { remove(RemovalReason.DISCARDED); }
    public boolean shouldBeSaved() { return true; }
    /**
     * Fixed 64-block radius, where the game scales the limit by bounding-box size and the
     * view-distance setting.
     */
    public boolean shouldRenderAtSqrDistance(double dist) { return dist < 64 * 64; }
    protected void readAdditionalSaveData(ValueInput input) { }
    protected void addAdditionalSaveData(ValueOutput output) { }

    public AABB getBoundingBox() {
        double w = this.type.width / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + this.type.height, getZ() + w);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        this.level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public final boolean hurtOrSimulate(DamageSource source, float amount) {
        return this.level instanceof ServerLevel sl && hurtServer(sl, source, amount);
    }

    public void remove(RemovalReason reason) {
        this.removed = true;
        this.level.removeEntity(this);
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
