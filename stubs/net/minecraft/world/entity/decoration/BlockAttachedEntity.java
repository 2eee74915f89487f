// Stand-in for Minecraft.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class BlockAttachedEntity extends Entity {
    protected BlockPos pos = new BlockPos(0, 0, 0);
    protected BlockAttachedEntity(EntityType<? extends BlockAttachedEntity> type, Level level) { super(type, level); }
    public BlockPos getPos() { return pos; }
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("TileX", pos.getX());
        tag.putInt("TileY", pos.getY());
        tag.putInt("TileZ", pos.getZ());
    }
    protected void readAdditionalSaveData(CompoundTag tag) {
        pos = tag.contains("TileX") ? new BlockPos(tag.getInt("TileX"), tag.getInt("TileY"), tag.getInt("TileZ")) : blockPosition();
    }
}
