/*
 * Draws the entity that a graffiti block entity holds through the entity render dispatcher, at the
 * block centre plus the block entity's offset and turned to its yaw; nothing is drawn while that
 * entity is null.
 */
package com.brasavex.compat.immersivepaintings.client;

import com.brasavex.compat.immersivepaintings.GraffitiBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class GraffitiBlockEntityRenderer implements BlockEntityRenderer<GraffitiBlockEntity> {

    private final EntityRenderDispatcher entityRenderer;

    public GraffitiBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.entityRenderer = context.getEntityRenderer();
    }

    @Override
    public void render(GraffitiBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                       int packedLight, int packedOverlay) {
        var entity = blockEntity.getRenderEntity();
        if (entity != null) {
            var offset = blockEntity.getOffset();
            // The pose stack starts at the block's corner, so offset (0.1, 0, -0.2) draws at (0.6,
            // 0.5, 0.3); 1.0F is passed as partial ticks instead of partialTick.
            entityRenderer.render(entity, 0.5 + offset.x, 0.5 + offset.y, 0.5 + offset.z, blockEntity.getYaw(), 1.0F,
                    poseStack, bufferSource, packedLight);
        }
    }
}
