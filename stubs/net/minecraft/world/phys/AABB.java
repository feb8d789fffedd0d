// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    // Where the segment from..to enters this box; empty when it misses or starts inside.
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] o = { from.x, from.y, from.z }, d = { to.x - from.x, to.y - from.y, to.z - from.z };
        double[] lo = { minX, minY, minZ }, hi = { maxX, maxY, maxZ };
        double enter = -1, exit = 1;
        for (int a = 0; a < 3; a++) {
            if (d[a] == 0) {
                if (o[a] < lo[a] || o[a] > hi[a]) return Optional.empty();
                continue;
            }
            double t1 = (lo[a] - o[a]) / d[a], t2 = (hi[a] - o[a]) / d[a];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter < 0 || enter > exit ? Optional.empty() : Optional.of(from.add(d[0] * enter, d[1] * enter, d[2] * enter));
    }
}
