/*
 * Simulates a thrown disc that flies out, damages living targets, chains to nearby enemies,
 * bounces off blocks a limited number of times, and then homes back to its owner. The server
 * drives this in tick: outTicks counts the outward leg, then startReturn sets the synced
 * DATA_RETURNING flag, turns off physics, and steering pulls the disc toward the owner until it is
 * within 1.3 blocks. Hits reach onHitEntity and onHitBlock through the base projectile's hit
 * dispatch, and each hit either extends the outward leg or starts the return. The token links the
 * entity to the owner's inventory stack: wearDisc and releaseItem find that stack by scanning for
 * a matching THROWN value, and finish and remove clear it.
 */
package com.ixtaro.neongrid.entity;

import com.ixtaro.neongrid.NeonGrid;
import com.ixtaro.neongrid.item.GridDiscItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The Grid-Disc in flight. It chains between nearby hostiles, bounces off blocks,
 * and returns to its thrower.
 *
 * <p>The thrown stack in the owner's inventory is matched to this entity by a token
 * stored in a data component.
 */
public class GridDiscEntity extends Projectile implements ItemSupplier {
    /**
     * Blocks per tick given to the disc when it chains toward a new target in onHitEntity.
     */
    public static final float SPEED = 1.6f;
    public static final float DAMAGE = 7.0f;
    /**
     * Base length of the outward leg; each tier adds 4, so a tier 2 disc turns back once outTicks
     * passes 24.
     */
    public static final int MAX_OUT_TICKS = 16;
    /**
     * Base hit budget; the throw constructor adds the tier, so a tier 1 disc can strike 4 targets.
     */
    public static final int MAX_HITS = 3;
    /**
     * Age cap checked against tickCount; once it is passed, the server ends the flight without a
     * catch.
     */
    public static final int MAX_LIFE = 160;

    /**
     * Synced so that getItem and glowColor also work on the client for rendering and particles.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM =
        SynchedEntityData.defineId(GridDiscEntity.class, EntityDataSerializers.ITEM_STACK);
    private static final EntityDataAccessor<Boolean> DATA_RETURNING =
        SynchedEntityData.defineId(GridDiscEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Zero means no inventory stack is linked; the entity-type constructor leaves it at zero.
     */
    private long token;
    /**
     * Counts outward ticks; after startReturn it instead holds the tickCount at which the return
     * began.
     */
    private int outTicks;
    private int tier;
    private int bouncesLeft = 1;
    private int hitsLeft = MAX_HITS;
    /**
     * Ids of entities already struck, so canHitEntity and nextTarget never pick the same entity
     * twice in one flight.
     */
    private final Set<Integer> hitIds = new HashSet<>();

    public GridDiscEntity(EntityType<? extends GridDiscEntity> type, Level level) {
        super(type, level);
        // Without gravity the disc travels in straight lines between hits and bounces.
        this.setNoGravity(true);
    }

    /**
     * Builds a disc thrown by owner from a one-item copy of stack, takes its tier from the source
     * stack, and starts it a quarter block below the owner's eyes. For example, tier 2 gives 1 + 2
     * = 3 bounces and 3 + 2 = 5 hits.
     */
    public GridDiscEntity(ServerLevel level, Player owner, ItemStack stack, long token) {
        this(NeonGrid.GRID_DISC_ENTITY.get(), level);
        this.setOwner(owner);
        this.token = token;
        ItemStack flying = stack.copyWithCount(1);
        flying.remove(NeonGrid.THROWN.get()); // the token lives on this entity now
        this.entityData.set(DATA_ITEM, flying);
        this.tier = GridDiscItem.tier(stack);
        this.bouncesLeft += tier;
        this.hitsLeft = MAX_HITS + tier;
        this.setPos(owner.getX(), owner.getEyeY() - 0.25, owner.getZ());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ITEM, ItemStack.EMPTY);
        builder.define(DATA_RETURNING, false);
    }

    public ItemStack getItem() {
        return this.entityData.get(DATA_ITEM);
    }

    public boolean isReturning() {
        return this.entityData.get(DATA_RETURNING);
    }

    public int glowColor() {
        // Falls back to a fixed ARGB constant when the synced stack is not a GridDiscItem, such as
        // while DATA_ITEM is still empty.
        return getItem().getItem() instanceof GridDiscItem disc ? disc.glow() : 0xFF38F2FF;
    }

    @Override
    public void tick() {
        // Server side: end the flight when the owner is gone or too far, steer home while returning.
        if (!this.level().isClientSide()) {
            Entity o = this.getOwner();
            // Any of these ends the flight without a catch: the owner is missing or dead, is in
            // another level, is more than 96 blocks away (compared squared), or the age is past
            // MAX_LIFE.
            if (o == null || !o.isAlive() || o.level() != this.level()
                || this.distanceToSqr(o) > 96.0 * 96.0 || this.tickCount > MAX_LIFE) {
                finish(false);
                return;
            }
            if (this.isReturning()) {
                // Aims half a block below the owner's eyes.
                Vec3 to = o.getEyePosition().subtract(0, 0.5, 0).subtract(this.position());
                double d = to.length();
                if (d < 1.3) { finish(true); return; }
                // Return speed starts at 1.2 and rises by 0.05 per tick since the return began,
                // capped at 2.4; for example, 10 ticks in gives 1.7.
                double speed = Math.min(2.4, 1.2 + (this.tickCount - this.outTicks) * 0.05);
                // Scaling by min(speed, d)/d keeps the step from overshooting: at d = 1.5 and
                // speed 2.0 the step is exactly 1.5 blocks.
                this.setDeltaMovement(to.scale(Math.min(speed, d) / d));
            } else {
                // Because of the pre-increment, a tier 0 disc starts its return on its 17th
                // outward tick.
                if (++this.outTicks > MAX_OUT_TICKS + 4 * this.tier) startReturn();
            }
        }

        // Read after the server's steering, so the return velocity set this tick takes effect at
        // once.
        Vec3 delta = this.getDeltaMovement();
        if (!this.isReturning()) {
            // On the outward leg, check the move for entity and block hits.
            HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
            if (hit.getType() != HitResult.Type.MISS) {
                // Both sides snap the disc to the contact point, but only the server applies
                // damage, bounces or a return.
                this.setPos(hit.getLocation());
                if (!this.level().isClientSide()) hitTargetOrDeflectSelf(hit);
            } else {
                this.setPos(this.position().add(delta));
            }
        } else {
            // Homing back to the owner: glide straight without hit checks.
            this.setPos(this.position().add(delta));
        }
        this.updateRotation();
        // Client-only trail, skipped on the first tick: four dust puffs sit behind the disc at 0,
        // 0.3, 0.6 and 0.9 times its current velocity.
        if (this.level().isClientSide() && tickCount > 1) {
            int color = glowColor();
            Vec3 v = this.getDeltaMovement();
            for (int i = 0; i < 4; i++) {
                double k = i * 0.3;
                // The mask drops the alpha byte and keeps the RGB part for the dust colour.
                this.level().addParticle(new DustParticleOptions(color & 0xFFFFFF, 1.6f),
                    getX() - v.x * k, getY() + 0.1 - v.y * k, getZ() - v.z * k, 0, 0, 0);
            }
        }
        super.tick();
    }

    private void startReturn() {
        // Makes the method idempotent, so later hits, bounces or timeouts neither reset outTicks
        // nor replay the sound.
        if (this.isReturning()) return;
        this.entityData.set(DATA_RETURNING, true);
        this.outTicks = this.tickCount; // a chain rewinds outTicks, so the ramp home counts from here
        this.noPhysics = true; // it's coming home; ignore terrain from here on
        this.playSound(SoundEvents.TRIDENT_RETURN, 0.7f, 1.6f);
    }

    /** Each damaging hit chips a point of durability off the owner's copy of this disc. */
    private void wearDisc() {
        // Skipped once the token is cleared, when the owner is not a player, or when the player is
        // in creative mode.
        if (this.token == 0 || !(this.getOwner() instanceof Player player) || player.getAbilities().instabuild) return;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            Long t = stack.get(NeonGrid.THROWN.get());
            // t unboxes for the comparison, so the token values are compared rather than object
            // identity.
            if (t != null && t == this.token) {
                if (stack.isDamageableItem()) {
                    int dmg = stack.getDamageValue() + 1;
                    // On the last durability point the stack is deleted, the token is zeroed so
                    // releaseItem stops searching, and the entity is discarded.
                    if (dmg >= stack.getMaxDamage()) {
                        inv.setItem(i, ItemStack.EMPTY);
                        this.token = 0;
                        this.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.ITEM_BREAK, player.getSoundSource(), 1.0f, 1.2f);
                        this.discard();
                    } else {
                        stack.setDamageValue(dmg);
                    }
                }
                // Only the first matching slot is handled; a match that is not damageable still
                // ends the search.
                return;
            }
        }
    }

    /** Clears the thrown marker from the owner's matching disc and forgets the token. */
    private void releaseItem() {
        // The scan stops at the first slot that carries this token.
        if (this.token != 0 && this.getOwner() instanceof Player player) {
            Inventory inv = player.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack stack = inv.getItem(i);
                Long t = stack.get(NeonGrid.THROWN.get());
                if (t != null && t == this.token) {
                    stack.remove(NeonGrid.THROWN.get());
                    break;
                }
            }
        }
        this.token = 0;
    }

    @Override
    public void remove(RemovalReason reason) {
        if (!this.level().isClientSide()) releaseItem(); // never leak a held token across removal
        super.remove(reason);
    }

    /**
     * The catch path and the abort paths all pass through here; caught only decides whether the
     * chime plays at the owner.
     */
    private void finish(boolean caught) {
        releaseItem(); // the token is finished with once the disc is back (or gone)
        if (this.getOwner() instanceof Player player && caught) {
            this.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.AMETHYST_BLOCK_CHIME, player.getSoundSource(), 1.0f, 1.8f);
        }
        this.discard();
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        if (!super.canHitEntity(entity)) return false;
        // Item entities and anything already in hitIds are passed through.
        if (entity instanceof ItemEntity || hitIds.contains(entity.getId())) return false;
        Entity owner = this.getOwner();
        if (entity == owner) return false;
        // The disc is yours — never clip your own (or your tame animals').
        if (entity instanceof OwnableEntity pet && owner != null && pet.getOwner() == owner) return false;
        // Only living entities can be struck, so entities that are not living pass through.
        return entity instanceof LivingEntity;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        Entity owner = this.getOwner();
        // With no owner, the disc itself is credited as the attacker.
        DamageSource source = damageSources().thrown(this, owner == null ? this : owner);
        // Recorded before damage, so a target that shrugs off the hit is still never chosen again.
        hitIds.add(target.getId());
        // Damage rises by 2 per tier; for example, tier 1 deals 9.
        boolean hit = target.hurtOrSimulate(source, DAMAGE + 2.0f * tier);
        if (hit) wearDisc();
        if (hit && target instanceof LivingEntity living) {
            Vec3 push = this.getDeltaMovement().normalize();
            // Knockback follows the flight direction horizontally, with a fixed upward push of
            // 0.15.
            living.push(push.x * 0.4, 0.15, push.z * 0.4);
        }
        this.playSound(SoundEvents.TRIDENT_HIT, 0.8f, 1.6f);
        // Spent whether or not the damage landed.
        this.hitsLeft--;
        // Chain to the next foe while hits remain.
        LivingEntity next = hitsLeft > 0 ? nextTarget(target) : null;
        if (next != null) {
            // Keep the disc on its outward leg instead of snapping home.
            Vec3 toward = next.getBoundingBox().getCenter().subtract(this.position());
            this.setDeltaMovement(toward.normalize().scale(SPEED));
            // Rewinds the outward clock: with tier 0 it resets to 6, so the return starts once it
            // climbs past 16 again.
            this.outTicks = Math.max(0, MAX_OUT_TICKS + 4 * tier - 10);
        } else {
            startReturn();
        }
    }

    private LivingEntity nextTarget(Entity from) {
        // Searches a box inflated by 10 blocks around the struck entity for living enemies that
        // are alive, not yet hit, and not the owner.
        List<LivingEntity> nearby = this.level().getEntitiesOfClass(LivingEntity.class,
            from.getBoundingBox().inflate(10.0),
            e -> e instanceof Enemy && e.isAlive() && !hitIds.contains(e.getId()) && e != this.getOwner());
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (LivingEntity e : nearby) {
            double d = e.distanceToSqr(from);
            // Line of sight is tested from the struck entity; when that entity is not living,
            // every candidate counts as clear, and the nearest by squared distance wins.
            boolean clear = !(from instanceof LivingEntity l) || l.hasLineOfSight(e);
            if (d < bestDist && clear) {
                bestDist = d;
                best = e;
            }
        }
        // Null when nothing qualifies, which makes onHitEntity send the disc home.
        return best;
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (bouncesLeft > 0) {
            bouncesLeft--;
            Direction face = result.getDirection();
            Vec3 v = this.getDeltaMovement();
            // Reflects only the velocity component along the struck face's axis, so a disc hitting
            // a wall keeps its vertical and sideways motion.
            Vec3 bounced = switch (face.getAxis()) {
                case X -> new Vec3(-v.x, v.y, v.z);
                case Y -> new Vec3(v.x, -v.y, v.z);
                case Z -> new Vec3(v.x, v.y, -v.z);
            };
            this.setDeltaMovement(bounced);
            // Nudges the disc 0.1 block out along the face normal so its next move does not start
            // inside the block.
            this.setPos(result.getLocation().add(face.getStepX() * 0.1, face.getStepY() * 0.1, face.getStepZ() * 0.1));
            this.playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.0f, 1.2f);
        } else {
            startReturn();
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        return false; // it's a thrown weapon, not a target
    }

    @Override
    public boolean shouldBeSaved() {
        // Grid-Discs are never saved with the world; the disc itself stays in the owner's inventory.
        return false;
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double dist) {
        // dist is already squared, so the disc renders out to 128 blocks.
        return dist < 128 * 128;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
    }
}
