/*
 * Holds the ids and registrations for the paintings-mod integration. Its static fields add a
 * graffiti block, its block entity type, two converter items and a snapshot-based painting block
 * to the shared deferred registers when the class first loads. ModCompat.init triggers that load
 * only when the paintings mod is present. init then registers both converters and, when the legacy
 * id is absent, aliases the old ids onto the new entries.
 */
package com.brasavex.compat.immersivepaintings;

import com.brasavex.BrasaVex;
import com.brasavex.api.ConverterRegistry;
import com.brasavex.compat.ModCompat;
import com.brasavex.items.ConverterItem;
import com.brasavex.registry.EBBlockEntities;
import com.brasavex.registry.EBBlocks;
import com.brasavex.registry.EBItems;
import com.brasavex.snapshot.SnapshotBlock;
import com.brasavex.snapshot.SnapshotBlocks;
import com.brasavex.snapshot.SnapshotConverter;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

public final class ImmersivePaintingsCompat {

    /**
     * Registry ids of the paintings mod's entity types, which the converters compare against.
     */
    public static final ResourceLocation GRAFFITI_ENTITY =
            ResourceLocation.fromNamespaceAndPath("immersive_paintings", "graffiti");
    public static final ResourceLocation GLOW_GRAFFITI_ENTITY =
            ResourceLocation.fromNamespaceAndPath("immersive_paintings", "glow_graffiti");
    public static final ResourceLocation PAINTING_ENTITY =
            ResourceLocation.fromNamespaceAndPath("immersive_paintings", "painting");
    public static final ResourceLocation GLOW_PAINTING_ENTITY =
            ResourceLocation.fromNamespaceAndPath("immersive_paintings", "glow_painting");

    /**
     * Brightness comes from the LIGHT_LEVEL state property, so each block state carries its own
     * light level.
     */
    public static final DeferredBlock<Block> GRAFFITI_BLOCK = EBBlocks.BLOCKS.register("graffiti_block",
            () -> new GraffitiBlock(BlockBehaviour.Properties.of()
                    .strength(0.1f)
                    .sound(SoundType.WOOL)
                    .noOcclusion()
                    .lightLevel(state -> state.getValue(GraffitiBlock.LIGHT_LEVEL))));

    /**
     * Built from GRAFFITI_BLOCK's supplier, so that block must exist first. Passing null to build
     * means no data-fixer type is attached.
     */
    public static final Supplier<BlockEntityType<GraffitiBlockEntity>> GRAFFITI_BLOCK_ENTITY =
            EBBlockEntities.BLOCK_ENTITIES.register("graffiti_block_entity",
                    () -> BlockEntityType.Builder.of(GraffitiBlockEntity::new,
                            GRAFFITI_BLOCK.get()).build(null));

    /**
     * Each converter item stacks to one.
     */
    public static final DeferredItem<ConverterItem> GRAFFITI_CONVERTER_ITEM =
            EBItems.ITEMS.registerItem("graffiti_converter_item",
                    properties -> new ConverterItem(properties.stacksTo(1), 3));

    public static final DeferredItem<ConverterItem> PAINTING_CONVERTER_ITEM =
            EBItems.ITEMS.registerItem("painting_converter_item",
                    properties -> new ConverterItem(properties.stacksTo(1), 2));

    /**
     * The painting block is built through the shared snapshot system and tied to its converter
     * item. Its PaintingFixup::restoreRotation callback applies the stored rotation to the rebuilt
     * entity.
     */
    public static final DeferredBlock<SnapshotBlock> PAINTING_BLOCK =
            SnapshotBlocks.registerBlock("painting_block",
                    BlockBehaviour.Properties.of()
                            .strength(0.1f)
                            .sound(SoundType.WOOD)
                            .noOcclusion()
                            .dynamicShape(),
                    PAINTING_CONVERTER_ITEM,
                    PaintingFixup::restoreRotation);

    private static final String LEGACY_MODID = "imb";

    private ImmersivePaintingsCompat() {}

    public static void init() {
        // The graffiti converter is added first, so ConverterRegistry.find(entity) tries it before
        // the painting converter.
        ConverterRegistry.register(new GraffitiConverter());
        ConverterRegistry.register(new SnapshotConverter(PAINTING_BLOCK, PAINTING_CONVERTER_ITEM, PAINTING_ENTITY, GLOW_PAINTING_ENTITY));

        // Map the legacy mod's ids onto ours when that mod isn't present itself
        if (!ModCompat.isLoaded(LEGACY_MODID)) {
            // Each alias points an old id at the new entry, so saved blocks, block entities and
            // items under the old ids keep resolving.
            EBBlocks.BLOCKS.addAlias(legacy("graffiti_block"), GRAFFITI_BLOCK.getId());
            // The new id is built by hand because GRAFFITI_BLOCK_ENTITY is typed as a plain
            // Supplier with no getId.
            EBBlockEntities.BLOCK_ENTITIES.addAlias(legacy("graffiti_block_entity"), id("graffiti_block_entity"));
            EBItems.ITEMS.addAlias(legacy("graffiti_converter_item"), GRAFFITI_CONVERTER_ITEM.getId());
        }
    }

    private static ResourceLocation legacy(String path) {
        return ResourceLocation.fromNamespaceAndPath(LEGACY_MODID, path);
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(BrasaVex.MODID, path);
    }
}
