// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;

public record ListTag(JsonArray json) implements Tag {
    public ListTag() { this(new JsonArray()); }
    public boolean add(Tag tag) { json.add(tag.json()); return true; }
    public int size() { return json.size(); }
    public double getDouble(int i) { return i < size() ? Tag.number(json.get(i)) : 0; }
    public float getFloat(int i) { return (float) getDouble(i); }
    public CompoundTag getCompound(int i) { return i < size() && json.get(i).isJsonObject() ? new CompoundTag(json.get(i).getAsJsonObject()) : new CompoundTag(); }
}
