// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private static final int DATA_CUSTOM_NAME = 2;
    SynchedEntityData entityData = new SynchedEntityData();
    EntityType<?> type;
    Level level;
    Entity vehicle;
    int id, passengers;
    double x, y, z;
    float yRot, xRot;
    boolean removed;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public SynchedEntityData getEntityData() { return entityData; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position()); }
    public Vec3 getEyePosition() { return position().add(0, type.getDimensions().height() * 0.85, 0); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void absRotateTo(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public AABB getBoundingBox() { return type.getDimensions().makeBoundingBox(position()); }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; level.entities.remove(this); }
    /**
     * Always succeeds and only counts passengers; Minecraft's can refuse and keeps a passenger
     * list.
     */
    public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; vehicle.passengers++; return true; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return passengers > 0; }
    public boolean hasCustomName() { return !entityData.get(DATA_CUSTOM_NAME).isEmpty(); }
    public Component getCustomName() { return hasCustomName() ? Component.literal(entityData.get(DATA_CUSTOM_NAME)) : null; }
    /**
     * A null name throws here, though Minecraft accepts null to clear it; only plain text is kept.
     */
    public void setCustomName(Component name) { entityData.set(DATA_CUSTOM_NAME, name.getString()); }
    public ItemStack getPickResult() { return null; }
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    /**
     * Saves only position, rotation, name and subclass data; Minecraft's also writes motion, UUID
     * and more.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", TagParser.parseTag("{l:[" + x + "," + y + "," + z + "]}").getList("l", Tag.TAG_LIST));
        tag.put("Rotation", TagParser.parseTag("{l:[" + yRot + "," + xRot + "]}").getList("l", Tag.TAG_LIST));
        if (hasCustomName()) tag.putString("CustomName", getCustomName().getString());
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE), rotation = tag.getList("Rotation", Tag.TAG_FLOAT);
        if (pos.size() == 3) setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        if (rotation.size() == 2) absRotateTo(rotation.getFloat(0), rotation.getFloat(1));
        if (tag.contains("CustomName")) setCustomName(Component.literal(tag.getString("CustomName")));
        readAdditionalSaveData(tag);
    }
}
