// Stand-in for Minecraft's NBT list tag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    public double getDouble(int i) { return i < size() && get(i) instanceof DoubleTag d ? d.value() : 0; }
    public float getFloat(int i) { return (float) getDouble(i); }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}
