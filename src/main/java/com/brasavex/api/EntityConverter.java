/*
 * Each registered converter supplies its trigger item, the entities it accepts, and a conversion
 * step that reports success.
 */
package com.brasavex.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public interface EntityConverter {

    boolean isConverterItem(ItemStack stack);

    boolean canConvert(Entity entity);

    boolean convert(Entity target);
}
