/*
 * Draws a snapshot block's stored entity at its saved offset, using the standard entity renderer.
 * Shadows and hitboxes are switched off around the draw call and reset afterwards, so other
 * entities are not affected. The culling box covers both the entity's box and the block's own
 * cell.
 */
package com.brasavex.snapshot.client;

import com.brasavex.config.EBConfigClient;
import com.brasavex.snapshot.SnapshotBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class SnapshotBlockEntityRenderer implements BlockEntityRenderer<SnapshotBlockEntity> {
	
	private final EntityRenderDispatcher entityRenderer;
	
	public SnapshotBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
		this.entityRenderer = context.getEntityRenderer();
	}
	
	@Override
	public void render(
	  final SnapshotBlockEntity blockEntity,
	  final float partialTick,
	  @NotNull final PoseStack poseStack,
	  @NotNull final MultiBufferSource bufferSource,
	  final int packedLight,
	  final int packedOverlay
	) {
		final var entity = blockEntity.getRenderEntity();
		// Nothing is drawn until the block entity has an entity to render.
		if (entity == null) return;
		
		final var offset = blockEntity.getOffset();
		// Saved so the user's hitbox setting can be put back in the finally block.
		final boolean shouldRenderHitBoxes = this.entityRenderer.shouldRenderHitBoxes();
		this.entityRenderer.setRenderShadow(false);
		this.entityRenderer.setRenderHitBoxes(false);
		try {
			// The offset is relative to the block origin, which the pose stack is already placed
			// at. Partial ticks are fixed at 1.0 because the snapshot never moves.
			this.entityRenderer.render(
			  /* entity */ entity,
			  /* x */ offset.x,
			  /* y */ offset.y,
			  /* z */ offset.z,
			  /* rotationYaw */ entity.getYRot(),
			  /* partialTicks */ 1.0f,
			  /* matrixStack */ poseStack,
			  /* buffer */ bufferSource,
			  /* light */ packedLight
			);
		} finally {
			// Shadows are always turned back on here, whatever they were before; hitboxes return
			// to the saved value.
			this.entityRenderer.setRenderShadow(true);
			this.entityRenderer.setRenderHitBoxes(shouldRenderHitBoxes);
		}
	}
	
	@Override
	@NotNull
	public AABB getRenderBoundingBox(final SnapshotBlockEntity blockEntity) {
		// Example: an entity box inside the block cell leaves the cell as the union, which grows
		// to two blocks wide after inflating by 0.5 on each side.
		return blockEntity.getEntityBox()
		  .minmax(new AABB(blockEntity.getBlockPos())) // include the block pos just in case the model is too small
		  .inflate(0.5D); // the entity may be rotated which can cause it to be clipped some times if done precisely
	}
	
	public int getViewDistance() {
		// Read from client config each time it is called, so a changed setting applies without
		// reloading.
		return EBConfigClient.RENDER_DISTANCE.get();
	}
}
