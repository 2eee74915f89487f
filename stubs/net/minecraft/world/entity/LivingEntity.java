// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    CompoundTag equipment = new CompoundTag();
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    /**
     * Returns a fresh empty map per call; Minecraft's returns the entity's one map of its
     * attributes.
     */
    public AttributeMap getAttributes() { return new AttributeMap(); }
    protected void readAdditionalSaveData(CompoundTag tag) { equipment = tag.copy(); }
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.put("HandItems", equipment.getList("HandItems", Tag.TAG_COMPOUND));
        tag.put("ArmorItems", equipment.getList("ArmorItems", Tag.TAG_COMPOUND));
    }
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        int i = slot.ordinal();
        return ItemStack.parseOptional(equipment.getList(i < 2 ? "HandItems" : "ArmorItems", Tag.TAG_COMPOUND).getCompound(i < 2 ? i : i - 2));
    }
}
