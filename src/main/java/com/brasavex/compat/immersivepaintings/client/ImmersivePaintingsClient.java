/*
 * Supplies the client renderer for the graffiti block entity: registerRenderers takes the
 * renderer-registration event and maps the type held by
 * ImmersivePaintingsCompat.GRAFFITI_BLOCK_ENTITY to a GraffitiBlockEntityRenderer factory.
 */
package com.brasavex.compat.immersivepaintings.client;

import com.brasavex.compat.immersivepaintings.ImmersivePaintingsCompat;

import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Registers the client-side renderer for the Graffiti block entity.
 */
public final class ImmersivePaintingsClient {
    private ImmersivePaintingsClient() {
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ImmersivePaintingsCompat.GRAFFITI_BLOCK_ENTITY.get(), GraffitiBlockEntityRenderer::new);
    }
}
