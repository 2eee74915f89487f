/*
 * Reapplies a rebuilt painting's current facing together with the integer rotation from the stored
 * data, and leaves other entity types untouched.
 */
package com.brasavex.compat.immersivepaintings;

import net.conczin.immersive_paintings.entity.ImmersivePaintingEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public final class PaintingFixup {

    private PaintingFixup() {}

    public static void restoreRotation(Entity entity, CompoundTag data) {
        if (entity instanceof ImmersivePaintingEntity painting) {
            // getInt yields 0 when the key is absent, so data without a rotation resets it to 0.
            painting.setDirection(painting.getDirection(), data.getInt("Rotation"));
        }
    }
}
