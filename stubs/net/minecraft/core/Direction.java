// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    public final int stepX, stepY, stepZ;
    Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z; }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
    /**
     * Gives -90 for EAST where Minecraft gives 270; other horizontals match.
     */
    public float toYRot() { return (float) Math.toDegrees(Math.atan2(-stepX, stepZ)); }
    public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }
    public int get3DDataValue() { return ordinal(); }
    public String toString() { return name().toLowerCase(); }
    public enum Axis {
        X, Y, Z;
        public boolean isVertical() { return this == Y; }
    }
}
