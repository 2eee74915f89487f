// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_LIST = 9, TAG_COMPOUND = 10;

    Tag copy();
}
