// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.position(), move = projectile.getDeltaMovement();
        HitResult hit = projectile.level().clip(from, from.add(move));
        var near = projectile.getBoundingBox().inflate(move.length() + 1);
        for (Entity e : projectile.level().getEntitiesOfClass(Entity.class, near, filter)) {
            // Boxes holding the start are missed; Minecraft hits those at distance zero.
            var at = e.getBoundingBox().inflate(0.3).clip(from, hit.getLocation());
            if (at.isPresent()) hit = new EntityHitResult(e, at.get());
        }
        return hit;
    }
}
