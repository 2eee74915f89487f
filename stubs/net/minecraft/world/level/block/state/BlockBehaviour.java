// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Block.box(0, 0, 0, 16, 16, 16); }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    /**
     * Returns nothing here; Minecraft rolls the block's loot table.
     */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return List.of(); }
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
    public static class Properties {
        public static Properties of() { return new Properties(); }
        /**
         * These setters ignore their arguments in this stub, unlike Minecraft, which applies each
         * one to the block.
         */
        public Properties strength(float strength) { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties dynamicShape() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }
    }
    public abstract static class BlockStateBase {
        Block block;
        protected BlockStateBase(Block block) { this.block = block; }
        public Block getBlock() { return block; }
        public boolean isAir() { return block == Blocks.AIR; }
        /**
         * Only air, water and short grass count here; Minecraft asks the block's own replaceable
         * rule.
         */
        public boolean canBeReplaced() { return isAir() || block == Blocks.WATER || block == Blocks.SHORT_GRASS; }
        public FluidState getFluidState() { return new FluidState(block != Blocks.WATER); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape((BlockState) this, level, pos, null); }
        public RenderShape getRenderShape() { return block.getRenderShape((BlockState) this); }
        public List<ItemStack> getDrops(LootParams.Builder params) { return block.getDrops((BlockState) this, params); }
        public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return block.useItemOn(stack, (BlockState) this, level, hit.getBlockPos(), player, hand, hit);
        }
    }
}
