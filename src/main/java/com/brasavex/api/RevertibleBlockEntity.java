package com.brasavex.api;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface RevertibleBlockEntity {

    boolean restoreEntity(ServerLevel level);

    /**
     * Its own converter item turns a right-clicked block back into its entity, on the server; any other item passes.
     */
    static ItemInteractionResult useConverter(ItemStack stack, Item converterItem, Level level, BlockPos pos) {
        if (!stack.is(converterItem)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (level instanceof ServerLevel serverLevel && level.getBlockEntity(pos) instanceof RevertibleBlockEntity revertible) {
            revertible.restoreEntity(serverLevel);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }
}
