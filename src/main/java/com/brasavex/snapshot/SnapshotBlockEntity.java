package com.brasavex.snapshot;

import com.brasavex.BrasaVex;
import com.brasavex.api.RevertibleBlockEntity;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity of {@link SnapshotBlock}. Holds a saved NBT snapshot of an entity.
 */
public class SnapshotBlockEntity extends BlockEntity implements RevertibleBlockEntity {
	/**
	 * Minimum thickness of the derived shape, one pixel. Any thinner axis is widened to this size.
	 */
	private static final double MIN_SHAPE_SIZE = 1 / 16D;

	/**
	 * Entity type id.
	 */
	@Nullable
	private ResourceLocation entityType;
	/**
	 * Full entity NBT.
	 */
	private CompoundTag entityData = new CompoundTag();
	/**
	 * Offset of the entity position relative to the block position.
	 */
	private Vec3 offset = new Vec3(0.5, 0, 0.5);
	/**
	 * Entity bounding box, relative to the origin block position.
	 * <p>Used to derive the VoxelShape: the box clipped to the block, or a default shape
	 * if the box does not touch the block.</p>
	 */
	private AABB box = new AABB(0.25, 0, 0.25, 0.75, 2, 0.75);
	/**
	 * Stored apart from the NBT and applied after load, so they override the Rotation list in
	 * entityData.
	 */
	private float yaw, pitch;
	/**
	 * Encoded non-default synced entity data: cached on the server, received on the client.
	 */
	private byte @Nullable [] syncedDataCache, clientSyncedData;
	/**
	 * Cached render entity. renderEntityFailed stops a rebuild on every frame after one failure.
	 * Both are reset by onDataChanged.
	 */
	@Nullable
	private Entity renderEntity;
	private boolean renderEntityFailed = false;
	@Nullable
	private VoxelShape shape;

	public SnapshotBlockEntity(BlockPos pos, BlockState state) {
		super(SnapshotBlocks.SNAPSHOT_BLOCK_ENTITY.get(), pos, state);
	}

	/**
	 * Stores the given snapshot data.
	 *
	 * @param entityType entity type id
	 * @param data       full entity NBT
	 * @param offset     entity offset
	 * @param box        entity bounding box, relative to the origin block
	 * @param yaw        original yaw
	 * @param pitch      original pitch
	 */
	public void setSnapshot(ResourceLocation entityType, CompoundTag data, Vec3 offset, AABB box, float yaw, float pitch) {
		// Order matters. onDataChanged drops derived caches, setChanged marks the block for
		// saving, and sendBlockUpdated pushes a new update tag to clients.
		this.entityType = entityType;
		this.entityData = data;
		this.offset = offset;
		this.box = box;
		this.yaw = yaw;
		this.pitch = pitch;
		onDataChanged();
		setChanged();
		if (level != null) {
			level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
		}
	}

	public Vec3 getOffset() {
		return offset;
	}

	/**
	 * @return entity bounding box in world coordinates
	 */
	public AABB getEntityBox() {
		return box.move(getBlockPos());
	}

	public VoxelShape getShape() {
		if (shape == null) {
			shape = makeShape();
		}
		return shape;
	}

	/**
	 * Derives the VoxelShape from {@link #box}.
	 */
	private VoxelShape makeShape() {
		AABB blockBox = new AABB(0, 0, 0, 1, 1, 1);
		// If the entity box does not touch the block, fall back to a default entity shape.
		if (!box.inflate(0.0001).intersects(blockBox)) {
			// Default shape is 8x16x8 pixels, 0.25 to 0.75 in x and z at full height. The 0.0001
			// inflate above lets a box that only touches a face still count as touching.
			return Block.box(4, 0, 4, 12, 16, 12);
		}
		// Clip the entity box to the block bounds, then widen any too thin dimension
		// to the minimum size around its midpoint, kept inside the block.
		AABB clipped = box.intersect(blockBox);
		double[] min = {clipped.minX, clipped.minY, clipped.minZ};
		double[] max = {clipped.maxX, clipped.maxY, clipped.maxZ};
		for (int i = 0; i < 3; i++) {
			if (max[i] - min[i] < MIN_SHAPE_SIZE) {
				// Example: a clipped y range of 0.98 to 1.0 is 0.02 thick, below 0.0625. Its
				// center 0.99 is clamped to 0.96875, giving 0.9375 to 1.0.
				double center = Mth.clamp((min[i] + max[i]) / 2, MIN_SHAPE_SIZE / 2, 1 - MIN_SHAPE_SIZE / 2);
				min[i] = center - MIN_SHAPE_SIZE / 2;
				max[i] = center + MIN_SHAPE_SIZE / 2;
			}
		}
		// Block.box takes coordinates in 1/16 block units.
		return Block.box(min[0] * 16, min[1] * 16, min[2] * 16, max[0] * 16, max[1] * 16, max[2] * 16);
	}

	/**
	 * Rebuilds the entity from the stored NBT. Called on both sides.
	 *
	 * @param level world
	 * @return rebuilt entity; {@code null} if {@link #entityType} is missing, the type id is not found, or creation fails
	 */
	@Nullable
	public Entity createEntity(Level level) {
		// A missing or unknown type id yields null without logging.
		if (entityType == null) {
			return null;
		}
		EntityType<?> type = EntityType.byString(entityType.toString()).orElse(null);
		if (type == null) {
			return null;
		}
		try {
			Entity entity = type.create(level);
			if (entity == null) {
				return null;
			}
			// Work on a copy so shifting Pos never changes entityData, which getOriginalBlockPos
			// reads.
			CompoundTag data = entityData.copy();
			// Shift the entity position along with the snapshot block if the block was moved.
			Vec3i delta = getBlockPos().subtract(getOriginalBlockPos());
			// Example: Pos (10.5, 64, 20.5) with offset (0.5, 0, 0.5) gives origin (10, 64, 20).
			// With the block now at (12, 64, 20), the delta is (2, 0, 0).
			if (!delta.equals(Vec3i.ZERO)) {
				shiftPosition(data, delta);
			}
			// Load first so the stored yaw and pitch applied next win over the NBT rotation.
			entity.load(data);
			entity.absRotateTo(yaw, pitch);
			// Let the block apply an entity-specific adjustment on top of the rebuilt NBT.
			if (getBlockState().getBlock() instanceof SnapshotBlock block) {
				block.afterLoad(entity, data);
			}
			if (entity instanceof LivingEntity living) {
				// align body and head rotation with the entity yaw
				float yRot = entity.getYRot();
				living.yBodyRotO = yRot;
				living.yBodyRot = yRot;
				living.yHeadRotO = yRot;
				living.yHeadRot = yRot;
				// load the attributes manually on the client side
				if (level.isClientSide() && data.contains("attributes", Tag.TAG_LIST)) {
					// Runs only when the NBT has an attributes list. Otherwise the attributes keep
					// their defaults.
					living.getAttributes().load(data.getList("attributes", Tag.TAG_COMPOUND));
				}
			}
			// apply the synced data received from the server
			if (level.isClientSide() && clientSyncedData != null) {
				// Applied last so the server's synced values override what load produced.
				applySyncedData(entity, clientSyncedData, level);
			}
			return entity;
		} catch (Exception e) {
			// Any exception from entity code is logged and turned into null, so callers only need
			// to handle null.
			BrasaVex.LOGGER.error("Failed to rebuild {} for snapshot block at {}", entityType, getBlockPos(), e);
			return null;
		}
	}

	/**
	 * @return the entity origin block position derived from {@link #entityData} and {@link #offset}
	 */
	private BlockPos getOriginalBlockPos() {
		// Without a three-element Pos the origin is the current position, so the delta is zero and
		// no shift happens.
		ListTag pos = entityData.getList("Pos", Tag.TAG_DOUBLE);
		if (pos.size() != 3) {
			return getBlockPos();
		}
		return new BlockPos(
			(int) Math.round(pos.getDouble(0) - offset.x),
			(int) Math.round(pos.getDouble(1) - offset.y),
			(int) Math.round(pos.getDouble(2) - offset.z)
		);
	}

	/**
	 * Moves entity NBT position by the given offset.
	 *
	 * @param data  entity NBT to modify
	 * @param delta position offset
	 */
	private static void shiftPosition(CompoundTag data, Vec3i delta) {
		// Only called with a nonzero delta, which requires Pos to have three entries.
		ListTag pos = data.getList("Pos", Tag.TAG_DOUBLE);
		ListTag shifted = new ListTag();
		shifted.add(DoubleTag.valueOf(pos.getDouble(0) + delta.getX()));
		shifted.add(DoubleTag.valueOf(pos.getDouble(1) + delta.getY()));
		shifted.add(DoubleTag.valueOf(pos.getDouble(2) + delta.getZ()));
		data.put("Pos", shifted);
		// hanging entities such as paintings also store the block attachment position separately
		if (data.contains("TileX")) {
			// When TileX is present, TileY and TileZ are taken to be present too.
			data.putInt("TileX", data.getInt("TileX") + delta.getX());
			data.putInt("TileY", data.getInt("TileY") + delta.getY());
			data.putInt("TileZ", data.getInt("TileZ") + delta.getZ());
		}
	}

	/**
	 * Returns the cached render entity, building it on first use.
	 *
	 * @return the entity used for rendering; {@code null} if the entity cannot be rebuilt
	 */
	@Nullable
	public Entity getRenderEntity() {
		// A failed rebuild is not retried until onDataChanged clears the flag.
		if (renderEntity == null && !renderEntityFailed && level != null) {
			renderEntity = createEntity(level);
			renderEntityFailed = renderEntity == null;
		}
		return renderEntity;
	}

	/**
	 * Computes the item stacks dropped by the snapshot block.
	 *
	 * @param level world
	 * @return dropped item stacks
	 */
	public List<ItemStack> getDrops(ServerLevel level) {
		List<ItemStack> drops = new ArrayList<>();
		Entity entity = createEntity(level);
		if (entity == null) {
			return drops;
		}
		// The pick result is copied before the custom name is set on it.
		ItemStack item = entity.getPickResult();
		if (item != null && !item.isEmpty()) {
			item = item.copy();
			// apply the entity's custom name to the item
			if (entity.hasCustomName()) {
				item.set(DataComponents.CUSTOM_NAME, entity.getCustomName());
			}
			drops.add(item);
		}
		// drop equipment as well
		if (entity instanceof LivingEntity living) {
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				ItemStack stack = living.getItemBySlot(slot);
				if (!stack.isEmpty()) {
					// Equipment stacks are copied so the drops are independent of the temporary
					// entity.
					drops.add(stack.copy());
				}
			}
		}
		return drops;
	}

	/**
	 * Restores the snapshot entity, replacing the snapshot block.
	 *
	 * @param level server world
	 * @return {@code true} if the entity was restored successfully
	 */
	@Override
	public boolean restoreEntity(ServerLevel level) {
		// If the rebuild fails, the block stays in place and nothing is spawned.
		Entity entity = createEntity(level);
		if (entity == null) {
			return false;
		}
		// remove the snapshot block before spawning the entity
		level.removeBlock(getBlockPos(), false);
		level.addFreshEntity(entity);
		return true;
	}

	/**
	 * Returns buffer of synced metadata of the entity. Called on the server side.
	 *
	 * @param level server level
	 * @return the buffer to send to clients
	 */
	private byte @Nullable [] getSyncedData(ServerLevel level) {
		// The cache is cleared by onDataChanged, so it is re-encoded after each data change.
		if (syncedDataCache != null) {
			return syncedDataCache;
		}
		Entity entity = createEntity(level);
		if (entity == null) {
			return null;
		}

		// Only non-default values are encoded. The client keeps defaults for the rest.
		List<SynchedEntityData.DataValue<?>> values = entity.getEntityData().getNonDefaultValues();
		// Layout: each value as written by DataValue.write, which starts with its id byte, then a
		// 255 end marker that applySyncedData stops on.
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level.registryAccess());
		try {
			if (values != null) {
				for (SynchedEntityData.DataValue<?> value : values) {
					value.write(buf);
				}
			}
			// end transmission
			buf.writeByte(255);
			// cache the encoded data
			syncedDataCache = new byte[buf.readableBytes()];
			buf.readBytes(syncedDataCache);
			return syncedDataCache;
		} catch (Exception e) {
			BrasaVex.LOGGER.error("Failed to encode synced data of {} for snapshot block at {}", entityType, getBlockPos(), e);
			// Cache an empty, end-marker-only buffer to avoid reattempting in later packets
			syncedDataCache = new byte[]{(byte) 255};
			return syncedDataCache;
		} finally {
			// Runs on every path. The bytes have already been copied out into the array.
			buf.release();
		}
	}

	/**
	 * Applies decoded synced data values to the entity.
	 *
	 * @param entity entity to be changed
	 * @param data   decoding data
	 * @param level  world
	 */
	private void applySyncedData(Entity entity, byte[] data, Level level) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data), level.registryAccess());
		List<SynchedEntityData.DataValue<?>> values = new ArrayList<>();
		int id;
		// Ids are read as unsigned bytes until the 255 marker. An end-marker-only array yields no
		// values.
		while ((id = buf.readUnsignedByte()) != 255) {
			values.add(SynchedEntityData.DataValue.read(buf, id));
		}
		// An empty list skips assignValues entirely.
		if (!values.isEmpty()) {
			entity.getEntityData().assignValues(values);
		}
	}

	/**
	 * Clears everything derived from the snapshot. Call this after any change to the stored data.
	 */
	private void onDataChanged() {
		renderEntity = null;
		renderEntityFailed = false;
		shape = null;
		syncedDataCache = null;
	}

	@Override
	protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
		super.saveAdditional(tag, registries);
		if (entityType != null) {
			tag.putString("EntityType", entityType.toString());
		}
		// Always written, as an empty compound when no snapshot has been set.
		tag.put("EntityData", entityData);
		tag.putDouble("OffsetX", offset.x);
		tag.putDouble("OffsetY", offset.y);
		tag.putDouble("OffsetZ", offset.z);
		ListTag boxTag = new ListTag();
		for (double value : new double[]{box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}) {
			boxTag.add(DoubleTag.valueOf(value));
		}
		tag.put("Box", boxTag);
		tag.putFloat("Yaw", yaw);
		tag.putFloat("Pitch", pitch);
	}

	@Override
	protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
		super.loadAdditional(tag, registries);
		// An unparsable id becomes null, so createEntity then returns null.
		entityType = tag.contains("EntityType") ? ResourceLocation.tryParse(tag.getString("EntityType")) : null;
		entityData = tag.getCompound("EntityData");
		offset = new Vec3(tag.getDouble("OffsetX"), tag.getDouble("OffsetY"), tag.getDouble("OffsetZ"));
		// without Box data, build the box from Width/Height, centered on the offset position
		ListTag boxTag = tag.getList("Box", Tag.TAG_DOUBLE);
		if (boxTag.size() == 6) {
			box = new AABB(boxTag.getDouble(0), boxTag.getDouble(1), boxTag.getDouble(2),
				boxTag.getDouble(3), boxTag.getDouble(4), boxTag.getDouble(5));
		} else {
			// Example: Width 0.6 gives radius 0.3, so x spans offset.x minus 0.3 to offset.x plus
			// 0.3. The defaults are width 0.5 and height 2.
			double radius = (tag.contains("Width") ? tag.getFloat("Width") : 0.5F) / 2;
			double height = tag.contains("Height") ? tag.getFloat("Height") : 2;
			box = new AABB(offset.x - radius, offset.y, offset.z - radius,
				offset.x + radius, offset.y + height, offset.z + radius);
		}
		if (tag.contains("Yaw")) {
			yaw = tag.getFloat("Yaw");
			pitch = tag.getFloat("Pitch");
		} else {
			// without Yaw/Pitch, read the rotation from the entity data
			ListTag rotation = entityData.getList("Rotation", Tag.TAG_FLOAT);
			yaw = rotation.size() == 2 ? rotation.getFloat(0) : 0F;
			pitch = rotation.size() == 2 ? rotation.getFloat(1) : 0F;
		}
		// saveAdditional never writes SyncedData. Loading saved data therefore clears
		// clientSyncedData, and only update tags set it.
		clientSyncedData = tag.contains("SyncedData") ? tag.getByteArray("SyncedData") : null;
		// Reset caches so the render entity and shape are rebuilt from the loaded data.
		onDataChanged();
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// The packet carries getUpdateTag, so each block update also sends SyncedData.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	@NotNull
	public CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
		// The update tag is the saved data plus SyncedData when on the server.
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		// Only a ServerLevel can encode synced data, so client-side calls send none.
		if (level instanceof ServerLevel serverLevel) {
			byte[] syncedData = getSyncedData(serverLevel);
			if (syncedData != null) {
				tag.putByteArray("SyncedData", syncedData);
			}
		}
		return tag;
	}

	@Override
	public void onDataPacket(@NotNull Connection connection, @NotNull ClientboundBlockEntityDataPacket packet,
	                         HolderLookup.@NotNull Provider registries) {
		super.onDataPacket(connection, packet, registries);
		// Reload from the packet tag so SyncedData reaches clientSyncedData and the caches are
		// reset.
		loadAdditional(packet.getTag(), registries);
	}
}
