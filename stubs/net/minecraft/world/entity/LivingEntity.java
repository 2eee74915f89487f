// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    private Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public AttributeMap getAttributes() { return new AttributeMap(); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { equipment.put(EquipmentSlot.MAINHAND, stack); }

    protected void addAdditionalSaveData(CompoundTag tag) {
        ListTag hands = new ListTag(), armor = new ListTag();
        for (EquipmentSlot slot : EquipmentSlot.values()) (slot.ordinal() < 2 ? hands : armor).add(getItemBySlot(slot).save());
        tag.put("HandItems", hands);
        tag.put("ArmorItems", armor);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            int i = slot.ordinal();
            equipment.put(slot, ItemStack.parseOptional(tag.getList(i < 2 ? "HandItems" : "ArmorItems", Tag.TAG_COMPOUND).getCompound(i < 2 ? i : i - 2)));
        }
    }
}
