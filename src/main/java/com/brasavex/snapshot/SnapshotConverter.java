/*
 * Turns a living entity of an allowed type into a snapshot block holding its saved data. convert
 * finds a free block near the entity, places the snapshot block, and stores in its block entity
 * the entity's NBT, its offset from the block's lower corner, its box in that same frame and its
 * rotation. It then discards the entity. Placement tries each preference in order across all
 * candidate positions, so a matching air block anywhere is chosen before a closer replaceable one.
 */
package com.brasavex.snapshot;

import com.brasavex.api.EntityConverter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.BlockAttachedEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class SnapshotConverter implements EntityConverter {
	
	/**
	 * Order matters: air first, then replaceable blocks with no fluid, and last any replaceable
	 * block such as water.
	 */
	private static final List<Predicate<BlockState>> PLACEMENT_PREFERENCES = List.of(
	  BlockBehaviour.BlockStateBase::isAir,
	  state -> state.canBeReplaced() && state.getFluidState().isEmpty(),
	  BlockBehaviour.BlockStateBase::canBeReplaced
	);
	
	private final Supplier<? extends Block> block;
	private final Supplier<? extends Item> converterItem;
	private final Set<ResourceLocation> entityTypes;
	
	public SnapshotConverter(
	  Supplier<? extends Block> block, Supplier<? extends Item> converterItem, ResourceLocation... entityTypes
	) {
		this.block = block;
		this.converterItem = converterItem;
		// Set.of throws if a type is given twice or is null; with no types, canConvert is always
		// false.
		this.entityTypes = Set.of(entityTypes);
	}
	
	@Override
	public boolean isConverterItem(ItemStack stack) {
		return stack.is(this.converterItem.get());
	}
	
	@Override
	public boolean canConvert(Entity entity) {
		return entity.isAlive()
		  && !entity.isPassenger() // if the entity is riding something
		  && !entity.isVehicle() // if there are passengers
		  && this.entityTypes.contains(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
	}
	
	@Override
	public boolean convert(Entity entity) {
		if (!canConvert(entity)) return false;
		final var level = entity.level();
		var box = entity.getBoundingBox();
		// A near-zero box volume would leave the stored box and the fallback search area almost
		// empty.
		if (box.getSize() < 1e-4) box = entity.getType().getDimensions().makeBoundingBox(entity.position()); // fall back to the type's dimensions for an empty box
		final var pos = findPlacementPos(level, entity, box);
		if (pos == null) return false;
		
		final var data = entity.saveWithoutId(new CompoundTag());
		// The stored data carries no UUID, so nothing built from it reuses the discarded entity's
		// identifier.
		data.remove("UUID");
		
		final var name = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
		// Example: an entity at (10.5, 64, -3.2) placed at block (10, 64, -4) gets the offset
		// (0.5, 0, 0.8); the box is shifted by the same amount.
		final var anchorPos = Vec3.atLowerCornerOf(pos);
		level.setBlockAndUpdate(pos, this.block.get().defaultBlockState());
		// The data is stored and the entity discarded only when the placed block has a snapshot
		// block entity; otherwise the method returns false.
		if (level.getBlockEntity(pos) instanceof SnapshotBlockEntity snapshot) {
			snapshot.setSnapshot(
			  name, data,
			  entity.position().subtract(anchorPos),
			  box.move(anchorPos.reverse()),
			  entity.getYRot(),
			  entity.getXRot()
			);
			entity.discard(); // remove the original entity from the world
			return true;
		}
		return false;
	}
	
	@Nullable
	private static BlockPos findPlacementPos(Level level, Entity entity, AABB box) {
		// Block-attached entities may only use their own attachment position, and only when that
		// block is replaceable.
		if (entity instanceof BlockAttachedEntity attached) {
			final var pos = attached.getPos();
			return level.getBlockState(pos).canBeReplaced() ? pos : null;
		}
		
		final var feet = entity.blockPosition();
		final var eyes = entity.getEyePosition();
		
		// Search primarily in the entity's direct space.
		// Finds a valid position even if the entity is partially submerged.
		final List<BlockPos> candidates = new ArrayList<>(
		  List.of(
			feet,
			feet.above(),
			BlockPos.containing(eyes)
		  )
		);
		// Do a fallback search around the bounding box.
		BlockPos.betweenClosedStream(box.inflate(1))
		  .map(BlockPos::immutable)
		  .sorted(Comparator.comparingDouble(it -> it.distToCenterSqr(eyes)))
		  .forEach(candidates::add);
		
		// Returns null when no in-bounds candidate matches any preference.
		for (final var predicate: PLACEMENT_PREFERENCES) {
			for (final var candidate: candidates) {
				if (level.isInWorldBounds(candidate)) {
					final var state = level.getBlockState(candidate);
					if (predicate.test(state)) {
						return candidate;
					}
				}
			}
		}
		return null;
	}
}
