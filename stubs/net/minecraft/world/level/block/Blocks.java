// Stand-in for Minecraft: air, and water and short grass, which are replaceable (BlockStateBase).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block WATER = register("water");
    public static final Block SHORT_GRASS = register("short_grass");
    private static Block register(String id) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), new Block(Properties.of()));
    }
}
