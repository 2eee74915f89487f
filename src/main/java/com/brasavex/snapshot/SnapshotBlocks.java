/*
 * Registers snapshot blocks and the single block entity type they all share, in the registries
 * held by EBBlocks and EBBlockEntities. Each registerBlock call records its deferred block in
 * BLOCKS, and the block entity type's supplier later reads that list to build its set of valid
 * blocks. So every registerBlock call has to come before that supplier runs. The static block also
 * maps the statue_block_entity id onto snapshot_block_entity.
 */
package com.brasavex.snapshot;

import com.brasavex.registry.EBBlockEntities;
import com.brasavex.registry.EBBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.Nullable;

public final class SnapshotBlocks {
	
	/**
	 * Holds every deferred block returned by registerBlock; it is read only when the block entity
	 * type is built.
	 */
	private static final List<DeferredBlock<SnapshotBlock>> BLOCKS = new ArrayList<>();
	
	/**
	 * The list is streamed inside the lambda, so blocks added after this field is initialised are
	 * still included as long as they are added before registration resolves the supplier.
	 */
	public static final Supplier<BlockEntityType<SnapshotBlockEntity>> SNAPSHOT_BLOCK_ENTITY = EBBlockEntities.BLOCK_ENTITIES.register("snapshot_block_entity",
	  () -> BlockEntityType.Builder.of(SnapshotBlockEntity::new, BLOCKS.stream().map(DeferredHolder::get).toArray(Block[]::new)).build(null));
	
	static {
		// Lets the statue_block_entity id resolve to this same block entity type.
		EBBlockEntities.BLOCK_ENTITIES.addAlias(
		  ResourceLocation.fromNamespaceAndPath("entity_blockifier", "statue_block_entity"),
		  ResourceLocation.fromNamespaceAndPath("entity_blockifier", "snapshot_block_entity")
		);
	}
	
	/**
	 * Does nothing itself; calling it forces this class to load, which runs the field initialiser
	 * and static block above.
	 */
	public static void init() { }
	
	public static DeferredBlock<SnapshotBlock> registerBlock(
	  String name,
	  BlockBehaviour.Properties properties,
	  Supplier<? extends Item> converterItem,
	  @Nullable BiConsumer<Entity, CompoundTag> afterLoad
	) {
		final var result = EBBlocks.BLOCKS.register(
		  name,
		  () -> new SnapshotBlock(properties, converterItem, afterLoad)
		);
		// Without this the block would exist but be missing from the block entity type's valid
		// blocks.
		BLOCKS.add(result);
		return result;
	}
	
	private SnapshotBlocks() { }
}
