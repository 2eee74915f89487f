// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    Map<ResourceLocation, T> byId = new HashMap<>();
    Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();
    public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); keys.put(value, id); return value; }
    public void addAlias(ResourceLocation from, ResourceLocation to) { aliases.put(from, to); }
    /**
     * Unknown ids give null; Minecraft's block registry returns air.
     */
    public T get(ResourceLocation id) { return byId.get(aliases.getOrDefault(id, id)); }
    public ResourceLocation getKey(T value) { return keys.get(value); }
}
