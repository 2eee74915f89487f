// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item ARMOR_STAND = register("armor_stand");
    public static final Item DIAMOND_HELMET = register("diamond_helmet");
    private static Item register(String id) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
    }
}
