// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;
import java.util.*;

public record CompoundTag(JsonObject json) implements Tag {
    public CompoundTag() { this(new JsonObject()); }
    public CompoundTag copy() { return new CompoundTag(json.deepCopy()); }
    public boolean isEmpty() { return json.size() == 0; }
    public boolean contains(String key) { return json.has(key); }
    /**
     * Checks the type only for lists; Minecraft's contains(key, type) also rejects other type
     * mismatches.
     */
    public boolean contains(String key, int type) { return type == TAG_LIST ? json.get(key) instanceof JsonArray : contains(key); }
    public void remove(String key) { json.remove(key); }
    public void put(String key, Tag tag) { json.add(key, tag.json()); }
    public void putString(String key, String value) { json.addProperty(key, value); }
    public void putInt(String key, int value) { json.addProperty(key, value); }
    public void putFloat(String key, float value) { json.addProperty(key, value); }
    public void putDouble(String key, double value) { json.addProperty(key, value); }
    public void putBoolean(String key, boolean value) { json.addProperty(key, value); }
    public void putByteArray(String key, byte[] value) { putString(key, Base64.getEncoder().encodeToString(value)); }
    public double getDouble(String key) { return contains(key) ? Tag.number(json.get(key)) : 0; }
    public int getInt(String key) { return (int) getDouble(key); }
    public float getFloat(String key) { return (float) getDouble(key); }
    public boolean getBoolean(String key) { return getDouble(key) != 0; }
    public String getString(String key) { return contains(key) ? json.get(key).getAsString() : ""; }
    public byte[] getByteArray(String key) { return Base64.getDecoder().decode(getString(key)); }
    public CompoundTag getCompound(String key) { return json.get(key) instanceof JsonObject o ? new CompoundTag(o) : new CompoundTag(); }
    public ListTag getList(String key, int type) { return json.get(key) instanceof JsonArray a ? new ListTag(a) : new ListTag(); }
    /**
     * Prints JSON with quotes removed, not Minecraft's SNBT text.
     */
    public String toString() { return json.toString().replace("\"", ""); }
}
