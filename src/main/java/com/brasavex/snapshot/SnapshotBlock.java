package com.brasavex.snapshot;

import com.brasavex.api.RevertibleBlockEntity;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A block that stands for an entity; its {@link SnapshotBlockEntity} holds the entity's snapshot.
 */
public class SnapshotBlock extends Block implements EntityBlock {
	private final Supplier<? extends Item> converterItem;
	@Nullable
	private final BiConsumer<Entity, CompoundTag> afterLoad;

	public SnapshotBlock(BlockBehaviour.Properties properties, Supplier<? extends Item> converterItem,
	                     @Nullable BiConsumer<Entity, CompoundTag> afterLoad) {
		super(properties);
		this.converterItem = converterItem;
		this.afterLoad = afterLoad;
	}

	/**
	 * Applies the entity-specific fixup, if any, to an entity rebuilt from the given NBT.
	 */
	public void afterLoad(Entity entity, CompoundTag data) {
		if (afterLoad != null) {
			afterLoad.accept(entity, data);
		}
	}

	@Override
	public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
		return new SnapshotBlockEntity(pos, state);
	}

	@Override
	protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos,
	                                       @NotNull CollisionContext context) {
		return level.getBlockEntity(pos) instanceof SnapshotBlockEntity snapshot
			? snapshot.getShape() : super.getShape(state, level, pos, context);
	}

	@Override
	protected @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Override
	protected @NotNull ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level,
	                                                   @NotNull BlockPos pos, @NotNull Player player,
	                                                   @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
		return RevertibleBlockEntity.useConverter(stack, converterItem.get(), level, pos);
	}

	@Override
	protected @NotNull List<ItemStack> getDrops(@NotNull BlockState state, LootParams.@NotNull Builder params) {
		return params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof SnapshotBlockEntity snapshot
			? snapshot.getDrops(params.getLevel()) : super.getDrops(state, params);
	}
}
