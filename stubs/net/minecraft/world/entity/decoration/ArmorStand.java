// Stand-in for Minecraft's armor stand.
package net.minecraft.world.entity.decoration;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ArmorStand extends LivingEntity {
    private static final int DATA_CLIENT_FLAGS = 15;

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
        entityData.define(DATA_CLIENT_FLAGS, (byte) 0);
    }

    public boolean isSmall() { return entityData.<Byte>get(DATA_CLIENT_FLAGS) == 1; }
    public ItemStack getPickResult() { return new ItemStack(Items.ARMOR_STAND); }

    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Small", isSmall());
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(DATA_CLIENT_FLAGS, (byte) (tag.getBoolean("Small") ? 1 : 0));
    }
}
