/*
 * Turns a graffiti entity from the paintings mod into a graffiti block and back again. convert
 * copies the entity's size, facing, motive, position and yaw into locals, discards the entity,
 * places a block with matching facing and glow state, and stores the data in the block entity.
 * createEntity rebuilds an entity from that block entity, and restoreEntity swaps the block for
 * the rebuilt entity in a server level.
 */
package com.brasavex.compat.immersivepaintings;

import com.brasavex.api.EntityConverter;

import java.util.Objects;

import net.conczin.immersive_paintings.entity.ImmersivePaintingEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GraffitiConverter implements EntityConverter {

    @Override
    public boolean isConverterItem(ItemStack stack) {
        // Only the graffiti converter item that ImmersivePaintingsCompat registers triggers this
        // converter.
        return stack.is(ImmersivePaintingsCompat.GRAFFITI_CONVERTER_ITEM);
    }

    @Override
    public boolean canConvert(Entity entity) {
        // Matching by registry id lets both the plain and the glowing graffiti types qualify,
        // while every other type is rejected.
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return entityId.equals(ImmersivePaintingsCompat.GRAFFITI_ENTITY)
                || entityId.equals(ImmersivePaintingsCompat.GLOW_GRAFFITI_ENTITY);
    }

    @Override
    public boolean convert(Entity target) {
        // The instanceof check also binds the typed variable that the getters below need. An
        // entity with a matching id but a different class is refused.
        if (!canConvert(target) || !(target instanceof ImmersivePaintingEntity graffiti)) {
            return false;
        }

        Level level = target.level();
        int paintingWidth = graffiti.getPaintingWidth();
        int paintingHeight = graffiti.getPaintingHeight();
        Direction direction = graffiti.getDirection();
        ResourceLocation motive = graffiti.getMotive();
        BlockPos pos = graffiti.getPos();
        float entityYRot = graffiti.getYRot();
        boolean isGlow = Objects.equals(
                BuiltInRegistries.ENTITY_TYPE.getKey(target.getType()),
                ImmersivePaintingsCompat.GLOW_GRAFFITI_ENTITY);

        // Gives the entity's offset from the centre of its block. For example, an entity at x
        // 10.75 in block x 10 gets offsetX 0.25.
        double offsetX = graffiti.getX() - (pos.getX() + 0.5D);
        double offsetY = graffiti.getY() - (pos.getY() + 0.5D);
        double offsetZ = graffiti.getZ() - (pos.getZ() + 0.5D);
        // Only keep the offset within the wall plane, not along the facing axis
        switch (direction) {
            case NORTH, SOUTH -> offsetZ = 0.0D;
            case EAST, WEST -> offsetX = 0.0D;
            case UP, DOWN -> offsetY = 0.0D;
        }

        // Every value the entity holds has already been copied into locals before it is discarded.
        graffiti.discard();
        generateGraffitiBlock(level, pos, direction, paintingWidth, paintingHeight, motive,
                isGlow, entityYRot, (float) offsetX, (float) offsetY, (float) offsetZ);
        return true;
    }

    public static boolean restoreEntity(ServerLevel level, GraffitiBlockEntity blockEntity) {
        ImmersivePaintingEntity graffiti = createEntity(level, blockEntity);
        if (graffiti == null) {
            return false;
        }

        // The block is removed only after an entity has been built, so a failed rebuild leaves the
        // block in place.
        level.removeBlock(blockEntity.getBlockPos(), false);
        level.addFreshEntity(graffiti);
        return true;
    }

    @Nullable
    public static ImmersivePaintingEntity createEntity(Level level, GraffitiBlockEntity blockEntity) {
        ResourceLocation motive = blockEntity.getMotive();
        if (motive == null) {
            return null;
        }

        ResourceLocation entityId = blockEntity.isGlowing()
                ? ImmersivePaintingsCompat.GLOW_GRAFFITI_ENTITY
                : ImmersivePaintingsCompat.GRAFFITI_ENTITY;
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(entityId);
        // Returns null if the type creates nothing or creates something that is not a painting
        // entity.
        if (!(entityType.create(level) instanceof ImmersivePaintingEntity graffiti)) {
            return null;
        }

        BlockPos pos = blockEntity.getBlockPos();
        Direction direction = blockEntity.getBlockState().getValue(GraffitiBlock.FACING);
        // Yaw only applies to floor and ceiling graffiti, and wall graffiti always get rotation 0.
        // A stored yaw of 89.6 rounds to 90.
        int rotation = direction.getAxis().isVertical() ? Math.round(blockEntity.getYaw()) : 0;

        graffiti.setMotive(motive);
        graffiti.setPos(pos);
        graffiti.setDirection(direction, rotation);
        return graffiti;
    }

    private static void generateGraffitiBlock(Level level, BlockPos pos, Direction direction,
                                              int paintingWidth, int paintingHeight,
                                              ResourceLocation motive, boolean isGlow,
                                              float entityYRot, float offsetX, float offsetY, float offsetZ) {
        // Facing and glow go into the block state, and everything else goes into the block entity.
        BlockState state = ImmersivePaintingsCompat.GRAFFITI_BLOCK.get().defaultBlockState()
                .setValue(GraffitiBlock.FACING, direction)
                .setValue(GraffitiBlock.GLOWING, isGlow);

        level.setBlockAndUpdate(pos, state);
        // The block entity is fetched after placement and filled only if it is a
        // GraffitiBlockEntity. Otherwise the block stays without graffiti data.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof GraffitiBlockEntity graffiti) {
            graffiti.setGraffitiData(motive, paintingWidth, paintingHeight, isGlow, entityYRot, offsetX, offsetY, offsetZ);
        }
    }
}
