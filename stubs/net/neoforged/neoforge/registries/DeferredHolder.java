// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    Registry<R> registry;
    ResourceLocation id;
    protected DeferredHolder(Registry<R> registry, ResourceLocation id) { this.registry = registry; this.id = id; }
    /**
     * Looks the id up on every call and throws NullPointerException if unregistered; NeoForge
     * instead binds and reuses the holder.
     */
    public T get() { return (T) Objects.requireNonNull(registry.get(id), id::toString); }
    public ResourceLocation getId() { return id; }
}
