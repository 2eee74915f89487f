/*
 * Keeps one global ordered list of entity converters. Compat setup fills it, and each lookup scans
 * it in registration order and returns the first match.
 */
package com.brasavex.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ConverterRegistry {

    /**
     * Registration order decides which converter wins when several accept the same entity, and
     * nothing stops the same converter from being added twice.
     */
    private static final List<EntityConverter> CONVERTERS = new ArrayList<>();

    public static void register(EntityConverter converter) {
        CONVERTERS.add(converter);
    }

    public static List<EntityConverter> getAll() {
        // Returns a read-only view, so converters registered later still show through it.
        return Collections.unmodifiableList(CONVERTERS);
    }

    public static Optional<EntityConverter> find(Entity entity) {
        for (EntityConverter converter : CONVERTERS) {
            if (converter.canConvert(entity)) {
                return Optional.of(converter);
            }
        }
        return Optional.empty();
    }

    public static Optional<EntityConverter> find(Entity entity, ItemStack stack) {
        for (EntityConverter converter : CONVERTERS) {
            // The held item is checked before the entity, and the result is empty unless one
            // converter both owns the stack and accepts the entity.
            if (converter.isConverterItem(stack) && converter.canConvert(entity)) {
                return Optional.of(converter);
            }
        }
        return Optional.empty();
    }
}
