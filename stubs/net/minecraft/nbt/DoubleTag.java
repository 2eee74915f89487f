// Stand-in for Minecraft's NBT number tag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    public DoubleTag copy() { return this; }
    public String toString() { return value + "d"; }
}
