/*
 * Holds the settings of a graffiti painting turned into a block, so the block can draw it and
 * later turn it back into an entity. All of it lives in one CompoundTag: setGraffitiData replaces
 * it, the getters read single keys, saveAdditional and loadAdditional store it under "Graffiti",
 * and getUpdateTag reuses that save so clients get the same keys. The drawn entity is built lazily
 * and dropped each time the tag is replaced.
 */
package com.brasavex.compat.immersivepaintings;

import com.brasavex.api.RevertibleBlockEntity;

import net.conczin.immersive_paintings.entity.ImmersivePaintingEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class GraffitiBlockEntity extends BlockEntity implements RevertibleBlockEntity {

    private CompoundTag data = new CompoundTag();
    @Nullable
    private ImmersivePaintingEntity renderEntity;

    public GraffitiBlockEntity(BlockPos pos, BlockState state) {
        super(ImmersivePaintingsCompat.GRAFFITI_BLOCK_ENTITY.get(), pos, state);
    }

    public void setGraffitiData(ResourceLocation motive, int width, int height, boolean glowing, float yaw,
                                float offsetX, float offsetY, float offsetZ) {
        // A fresh tag, so no key from earlier data survives.
        data = new CompoundTag();
        data.putString("Motive", motive.toString());
        data.putInt("Width", width);
        data.putInt("Height", height);
        data.putBoolean("Glowing", glowing);
        data.putFloat("Yaw", yaw);
        data.putFloat("OffsetX", offsetX);
        data.putFloat("OffsetY", offsetY);
        data.putFloat("OffsetZ", offsetZ);
        // Forces getRenderEntity to rebuild from the new settings.
        renderEntity = null;
        setChanged();
        // Before the block entity has a level only the dirty flag is set; with one, the block
        // update makes Minecraft send the new tag to clients.
        if (level != null) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Nullable
    public ResourceLocation getMotive() {
        // Null both when the key is absent and when the stored text is not a valid id.
        return data.contains("Motive") ? ResourceLocation.tryParse(data.getString("Motive")) : null;
    }

    public boolean isGlowing() {
        return data.getBoolean("Glowing");
    }

    public float getYaw() {
        return data.getFloat("Yaw");
    }

    public Vec3 getOffset() {
        return new Vec3(data.getFloat("OffsetX"), data.getFloat("OffsetY"), data.getFloat("OffsetZ"));
    }

    @Nullable
    public ImmersivePaintingEntity getRenderEntity() {
        // Stays null until a level is set; if creation gives null, the next call tries again.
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
        // A copy, so later changes to data do not alter a tag already handed out.
        tag.put("Graffiti", data.copy());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        data = tag.getCompound("Graffiti");
        // Loaded data invalidates the cached entity, including data arriving by client sync.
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
