package com.brasavex.compat.immersivepaintings;

import com.brasavex.api.RevertibleBlockEntity;

import net.conczin.immersive_paintings.entity.ImmersivePaintingEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity of {@link GraffitiBlock}: the graffiti's motive, size, glow, yaw and in-wall offset.
 */
public class GraffitiBlockEntity extends BlockEntity implements RevertibleBlockEntity {

    @Nullable
    private ResourceLocation motive;
    private int width, height;
    private boolean glowing;
    private float yaw;
    private Vec3 offset = new Vec3(0, 0, 0);
    @Nullable
    private ImmersivePaintingEntity renderEntity;

    public GraffitiBlockEntity(BlockPos pos, BlockState state) {
        super(ImmersivePaintingsCompat.GRAFFITI_BLOCK_ENTITY.get(), pos, state);
    }

    public void setGraffitiData(ResourceLocation motive, int width, int height, boolean glowing, float yaw,
                                float offsetX, float offsetY, float offsetZ) {
        this.motive = motive;
        this.width = width;
        this.height = height;
        this.glowing = glowing;
        this.yaw = yaw;
        this.offset = new Vec3(offsetX, offsetY, offsetZ);
        renderEntity = null;
        setChanged();
        if (level != null) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
        }
    }

    @Nullable
    public ResourceLocation getMotive() {
        return motive;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public float getYaw() {
        return yaw;
    }

    public Vec3 getOffset() {
        return offset;
    }

    /**
     * @return the graffiti drawn for this block, built once; {@code null} without a motive
     */
    @Nullable
    public ImmersivePaintingEntity getRenderEntity() {
        if (renderEntity == null && level != null) {
            renderEntity = GraffitiConverter.createEntity(level, this);
        }
        return renderEntity;
    }

    @Override
    public boolean restoreEntity(ServerLevel level) {
        return GraffitiConverter.restoreEntity(level, this);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (motive != null) {
            tag.putString("Motive", motive.toString());
        }
        tag.putInt("Width", width);
        tag.putInt("Height", height);
        tag.putBoolean("Glowing", glowing);
        tag.putFloat("Yaw", yaw);
        tag.putDouble("OffsetX", offset.x);
        tag.putDouble("OffsetY", offset.y);
        tag.putDouble("OffsetZ", offset.z);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        motive = tag.contains("Motive") ? ResourceLocation.tryParse(tag.getString("Motive")) : null;
        width = tag.getInt("Width");
        height = tag.getInt("Height");
        glowing = tag.getBoolean("Glowing");
        yaw = tag.getFloat("Yaw");
        offset = new Vec3(tag.getDouble("OffsetX"), tag.getDouble("OffsetY"), tag.getDouble("OffsetZ"));
        renderEntity = null;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }
}
