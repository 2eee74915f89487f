/*
 * Adds snapshot support for the vanilla armor stand. Static initialization registers a converter
 * item and a snapshot block through the shared deferred registers, so this class must be loaded
 * before those registers fire. init then pairs the block, the item and the armor_stand entity id
 * in one SnapshotConverter and adds it to ConverterRegistry.
 */
package com.brasavex.compat.minecraft;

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
 * Vanilla Minecraft compatibility module, providing conversions for vanilla entities.
 */
public final class VanillaCompat {
	public static final ResourceLocation ARMOR_STAND_ENTITY = ResourceLocation.withDefaultNamespace("armor_stand");

	/**
	 * Stacks to one; the 2 makes ConverterItem add two translated tooltip lines, indices 0 and 1.
	 */
	public static final DeferredItem<ConverterItem> ARMOR_STAND_CONVERTER_ITEM =
		EBItems.ITEMS.registerItem("armor_stand_converter_item",
			prop -> new ConverterItem(prop.stacksTo(1), 2));
	/**
	 * noOcclusion keeps neighbouring faces from being culled by a block that does not fill its
	 * space; the final argument is passed as null.
	 */
	public static final DeferredBlock<SnapshotBlock> ARMOR_STAND_BLOCK =
		SnapshotBlocks.registerBlock("armor_stand_block",
			BlockBehaviour.Properties.of().strength(0.1F)
				.sound(SoundType.WOOD).noOcclusion().dynamicShape(),
			ARMOR_STAND_CONVERTER_ITEM, null);

	private VanillaCompat() {
	}

	public static void init() {
		ConverterRegistry.register(new SnapshotConverter(ARMOR_STAND_BLOCK, ARMOR_STAND_CONVERTER_ITEM, ARMOR_STAND_ENTITY));
	}
}
