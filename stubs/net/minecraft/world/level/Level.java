// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps entities and blocks in plain maps, and only records sounds and particles in lists, where
 * Minecraft's Level plays and sends them.
 */
public class Level {
    private final boolean isClientSide;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;
    public final List<Object> sounds = new ArrayList<>(), particles = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return this.isClientSide; }
    public long getGameTime() { return this.gameTime; }
    public boolean addFreshEntity(Entity entity) { return this.entities.putIfAbsent(entity.getId(), entity) == null; }
    public void removeEntity(Entity entity) { this.entities.remove(entity.getId()); }
    public Entity getEntity(int id) { return this.entities.get(id); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { this.blocks.put(pos, state); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return this.entities.values().stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).filter(filter).toList();
    }

    public void tick() {
        this.gameTime++;
        for (Entity e : List.copyOf(this.entities.values())) {
            if (e.isRemoved()) continue;
            e.tickCount++;
            e.tick();
        }
    }

    /**
     * Every stored position counts as a full cube, and the method takes two points rather than a
     * ClipContext; a miss has a null block position, while Minecraft's miss result carries one.
     */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        BlockHitResult best = new BlockHitResult(to, Direction.UP, null);
        Vec3 d = to.subtract(from);
        for (BlockPos p : this.blocks.keySet()) {
            AABB box = new AABB(p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1);
            Vec3 h = box.clip(from, to).orElse(null);
            if (h == null || (best.getBlockPos() != null && from.distanceToSqr(h) >= from.distanceToSqr(best.getLocation()))) continue;
            Direction face = h.x == box.minX() && d.x > 0 ? Direction.WEST : h.x == box.maxX() && d.x < 0 ? Direction.EAST
                    : h.y == box.minY() && d.y > 0 ? Direction.DOWN : h.y == box.maxY() && d.y < 0 ? Direction.UP
                    : h.z == box.minZ() && d.z > 0 ? Direction.NORTH : Direction.SOUTH;
            best = new BlockHitResult(h, face, p);
        }
        return best;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sounds.add(sound);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        this.particles.add(particle);
    }
}
