/*
 * On the client, attaches renderers for the compat block entities during renderer registration.
 * Each renderer is gated by a flag set in ModCompat.init, which has already run when the mod was
 * constructed.
 */
package com.brasavex.compat;

import com.brasavex.BrasaVex;
import com.brasavex.compat.immersivepaintings.client.ImmersivePaintingsClient;
import com.brasavex.snapshot.SnapshotBlocks;
import com.brasavex.snapshot.client.SnapshotBlockEntityRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = BrasaVex.MODID, value = Dist.CLIENT)
public final class ModCompatClient {

    private ModCompatClient() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        if (ModCompat.immersivePaintingsEnabled()) {
            ImmersivePaintingsClient.registerRenderers(event);
        }
        // This flag is always true after init because vanilla compat sets it, so the shared
        // snapshot block entity always gets its renderer.
        if (ModCompat.snapshotsEnabled()) {
            event.registerBlockEntityRenderer(SnapshotBlocks.SNAPSHOT_BLOCK_ENTITY.get(), SnapshotBlockEntityRenderer::new);
        }
    }
}
