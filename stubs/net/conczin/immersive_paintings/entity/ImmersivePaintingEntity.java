// Stand-in for Immersive Paintings.
package net.conczin.immersive_paintings.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ImmersivePaintingEntity extends BlockAttachedEntity {
    ResourceLocation motive;
    int width = 1, height = 1, rotation;
    Direction direction = Direction.SOUTH;
    public ImmersivePaintingEntity(EntityType<? extends ImmersivePaintingEntity> type, Level level) { super(type, level); }
    public ResourceLocation getMotive() { return motive; }
    public void setMotive(ResourceLocation motive) { this.motive = motive; }
    public int getPaintingWidth() { return width; }
    public int getPaintingHeight() { return height; }
    public Direction getDirection() { return direction; }
    public void setPos(BlockPos pos) { this.pos = pos; setDirection(direction, rotation); }
    public void setDirection(Direction direction, int rotation) {
        this.direction = direction;
        this.rotation = rotation;
        setYRot(direction.getAxis().isVertical() ? rotation : direction.toYRot());
        Vec3 c = Vec3.atCenterOf(pos).add(-direction.stepX * 0.46875, -direction.stepY * 0.46875, -direction.stepZ * 0.46875);
        setPos(c.x, c.y, c.z);
    }
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Motive", String.valueOf(motive));
        tag.putInt("Facing", direction.get3DDataValue());
        tag.putInt("Width", width);
        tag.putInt("Height", height);
        tag.putInt("Rotation", rotation);
    }
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        motive = ResourceLocation.tryParse(tag.getString("Motive"));
        width = Math.max(1, tag.getInt("Width"));
        height = Math.max(1, tag.getInt("Height"));
        setDirection(Direction.from3DDataValue(tag.getInt("Facing")), tag.getInt("Rotation"));
    }
}
