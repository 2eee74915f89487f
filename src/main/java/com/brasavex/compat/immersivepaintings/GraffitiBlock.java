/*
 * Defines a snapshot block whose state carries a facing, a glowing flag and a light level from 0
 * to 15, uses the graffiti converter item and creates a GraffitiBlockEntity.
 */
package com.brasavex.compat.immersivepaintings;

import com.brasavex.snapshot.SnapshotBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class GraffitiBlock extends SnapshotBlock {

    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final BooleanProperty GLOWING = BooleanProperty.create("glowing");
    public static final IntegerProperty LIGHT_LEVEL = IntegerProperty.create("light_level", 0, 15);

    public GraffitiBlock(Properties properties) {
        // Null means no after-load hook, so afterLoad does nothing for this block.
        super(properties, ImmersivePaintingsCompat.GRAFFITI_CONVERTER_ITEM, null);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(GLOWING, false).setValue(LIGHT_LEVEL, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Each property given a default in the constructor must be added here, since setValue
        // throws for a property the state does not have.
        builder.add(FACING, GLOWING, LIGHT_LEVEL);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GraffitiBlockEntity(pos, state);
    }
}
