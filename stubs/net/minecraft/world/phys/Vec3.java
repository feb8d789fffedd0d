// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(this.x + dx, this.y + dy, this.z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double f) { return new Vec3(this.x * f, this.y * f, this.z * f); }
    public double length() { return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z); }
    public double distanceToSqr(Vec3 v) { Vec3 d = subtract(v); return d.x * d.x + d.y * d.y + d.z * d.z; }
    public Vec3 normalize() { double len = length(); return len < 1.0E-5 ? ZERO : scale(1 / len); }
}
