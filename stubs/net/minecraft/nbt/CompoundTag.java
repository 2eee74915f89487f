// Stand-in for Minecraft's NBT compound tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    final Map<String, Object> map = new LinkedHashMap<>();

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        map.forEach((k, v) -> copy.map.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    public boolean isEmpty() { return map.isEmpty(); }
    public boolean contains(String key) { return map.containsKey(key); }
    public boolean contains(String key, int type) { return type == TAG_LIST ? map.get(key) instanceof ListTag : contains(key); }
    public void remove(String key) { map.remove(key); }
    public void put(String key, Tag tag) { map.put(key, tag); }
    public void putString(String key, String value) { map.put(key, value); }
    public void putInt(String key, int value) { map.put(key, value); }
    public void putFloat(String key, float value) { map.put(key, value); }
    public void putDouble(String key, double value) { map.put(key, value); }
    public void putBoolean(String key, boolean value) { map.put(key, (byte) (value ? 1 : 0)); }
    public void putByteArray(String key, byte[] value) { map.put(key, value); }
    public double getDouble(String key) { return map.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public int getInt(String key) { return (int) getDouble(key); }
    public float getFloat(String key) { return (float) getDouble(key); }
    public boolean getBoolean(String key) { return getDouble(key) != 0; }
    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
    public byte[] getByteArray(String key) { return map.get(key) instanceof byte[] b ? b : new byte[0]; }
    public CompoundTag getCompound(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return map.get(key) instanceof ListTag l ? l : new ListTag(); }
    public String toString() { return map.toString(); }
}
