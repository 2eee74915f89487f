/*
 * An invisible block whose shape and drops come from the SnapshotBlockEntity at its position. Used
 * with its converter item on the server, it asks a RevertibleBlockEntity there to restore its
 * entity. Subclasses choose the converter item and may pass a hook that afterLoad runs on an
 * entity with its saved tag; with no hook, afterLoad does nothing. newBlockEntity supplies the
 * SnapshotBlockEntity that getShape and getDrops look for.
 */
package com.brasavex.snapshot;

import com.brasavex.api.RevertibleBlockEntity;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SnapshotBlock extends Block implements EntityBlock {
	/**
	 * A supplier, so the item is resolved on each use in useItemOn rather than when the block is
	 * built.
	 */
	private final Supplier<? extends Item> converterItem;
	@Nullable
	private final BiConsumer<Entity, CompoundTag> afterLoad;

	public SnapshotBlock(Properties properties, Supplier<? extends Item> converterItem, @Nullable BiConsumer<Entity, CompoundTag> afterLoad) {
		super(properties);
		this.converterItem = converterItem;
		this.afterLoad = afterLoad;
	}

	public void afterLoad(Entity entity, CompoundTag data) {
		if (afterLoad != null) {
			afterLoad.accept(entity, data);
		}
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SnapshotBlockEntity(pos, state);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// When no SnapshotBlockEntity is at pos, the default Block shape applies.
		return level.getBlockEntity(pos) instanceof SnapshotBlockEntity snapshot ? snapshot.getShape() : super.getShape(state, level, pos, context);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// INVISIBLE skips the block model, so only block-entity rendering shows anything here.
		return RenderShape.INVISIBLE;
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
	                                          InteractionHand hand, BlockHitResult hitResult) {
		// Any other item passes to the default block interaction, leaving normal use unchanged.
		if (!stack.is(converterItem.get())) {
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}
		// The restore runs only on the server. sidedSuccess gives SUCCESS on the client and
		// CONSUME on the server, even when no revertible block entity is found.
		if (level instanceof ServerLevel serverLevel && level.getBlockEntity(pos) instanceof RevertibleBlockEntity revertible) {
			revertible.restoreEntity(serverLevel);
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide());
	}

	@Override
	protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
		// Takes the block entity from the loot context; if it is absent or of another type, the
		// block's normal loot drops apply.
		return params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof SnapshotBlockEntity snapshot
			? snapshot.getDrops(params.getLevel()) : super.getDrops(state, params);
	}
}
