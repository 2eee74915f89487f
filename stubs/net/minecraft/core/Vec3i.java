// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public class Vec3i {
    public static final Vec3i ZERO = new Vec3i(0, 0, 0);
    int x, y, z;
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y * 31 + z) * 31 + x; }
    /**
     * Gives "x y z"; Minecraft's gives ClassName{x=, y=, z=}.
     */
    public String toString() { return x + " " + y + " " + z; }
    public double distToCenterSqr(Vec3 pos) { Vec3 d = Vec3.atCenterOf(this).subtract(pos); return d.x * d.x + d.y * d.y + d.z * d.z; }
}
