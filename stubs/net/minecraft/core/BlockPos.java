// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.stream.*;
import net.minecraft.world.phys.*;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public static BlockPos containing(Vec3 pos) { return containing(pos.x, pos.y, pos.z); }
    public static Stream<BlockPos> betweenClosedStream(AABB box) {
        BlockPos min = containing(box.minX, box.minY, box.minZ), max = containing(box.maxX, box.maxY, box.maxZ);
        return IntStream.rangeClosed(min.getX(), max.getX()).boxed().flatMap(x -> IntStream.rangeClosed(min.getY(), max.getY()).boxed()
            .flatMap(y -> IntStream.rangeClosed(min.getZ(), max.getZ()).mapToObj(z -> new BlockPos(x, y, z))));
    }
    public BlockPos above() { return new BlockPos(getX(), getY() + 1, getZ()); }
    public BlockPos subtract(Vec3i v) { return new BlockPos(getX() - v.getX(), getY() - v.getY(), getZ() - v.getZ()); }
    public BlockPos immutable() { return this; }
}
