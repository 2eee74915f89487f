/*
 * Adds snapshot support for the strawstatues:straw_statue entity. As with the vanilla module, the
 * item and block are registered while the class initializes, so it must load before the deferred
 * registers fire. init builds one SnapshotConverter from the block, the item and the entity id and
 * adds it to ConverterRegistry.
 */
package com.brasavex.compat.strawstatues;

import com.brasavex.api.ConverterRegistry;
import com.brasavex.items.ConverterItem;
import com.brasavex.registry.EBItems;
import com.brasavex.snapshot.SnapshotBlock;
import com.brasavex.snapshot.SnapshotBlocks;
import com.brasavex.snapshot.SnapshotConverter;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Straw Statues compatibility module, providing snapshot support for straw statues.
 */
public final class StrawStatuesCompat {
	public static final ResourceLocation STRAW_STATUE_ENTITY =
		ResourceLocation.fromNamespaceAndPath("strawstatues", "straw_statue");

	/**
	 * Stacks to one and shows two extra tooltip lines, indices 0 and 1.
	 */
	public static final DeferredItem<ConverterItem> STATUE_CONVERTER_ITEM =
		EBItems.ITEMS.registerItem("statue_converter_item",
			prop -> new ConverterItem(prop.stacksTo(1), 2));
	/**
	 * Grass sound, near-instant breaking strength 0.1 and no occlusion, since the block need not
	 * fill its space.
	 */
	public static final DeferredBlock<SnapshotBlock> STATUE_BLOCK =
		SnapshotBlocks.registerBlock("statue_block",
			BlockBehaviour.Properties.of().strength(0.1F)
				.sound(SoundType.GRASS).noOcclusion().dynamicShape(),
			STATUE_CONVERTER_ITEM, null);

	private StrawStatuesCompat() {
	}

	public static void init() {
		ConverterRegistry.register(new SnapshotConverter(STATUE_BLOCK, STATUE_CONVERTER_ITEM, STRAW_STATUE_ENTITY));
	}
}
