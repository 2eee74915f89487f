/*
 * Detects optional mods during construction and runs their compat setup. It records flags that
 * client renderer registration reads later. Vanilla compat runs whatever else is present, so the
 * snapshot flag always ends up true once init returns.
 */
package com.brasavex.compat;

import com.brasavex.BrasaVex;
import com.brasavex.compat.immersivepaintings.ImmersivePaintingsCompat;
import com.brasavex.compat.minecraft.VanillaCompat;
import com.brasavex.compat.strawstatues.StrawStatuesCompat;
import com.brasavex.snapshot.SnapshotBlocks;

import net.neoforged.fml.ModList;

public final class ModCompat {

    public static final String IMMERSIVE_PAINTINGS = "immersive_paintings";
    public static final String STRAW_STATUES = "strawstatues";

    /**
     * Only init writes these flags, and the client side reads them when it registers renderers.
     */
    private static boolean immersivePaintings = false;
    private static boolean snapshots = false;

    private ModCompat() {}

    public static boolean isLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    public static boolean immersivePaintingsEnabled() {
        return immersivePaintings;
    }

    public static boolean snapshotsEnabled() {
        return snapshots;
    }

    /**
     * Runs during mod construction. Loading each compat class adds its blocks and items to the
     * shared deferred registers.
     */
    public static void init() {
        if (isLoaded(IMMERSIVE_PAINTINGS)) {
            BrasaVex.LOGGER.info("Immersive Paintings detected, enabling graffiti and painting blocks");
            SnapshotBlocks.init();
            ImmersivePaintingsCompat.init();
            immersivePaintings = true;
            snapshots = true;
        }
        if (isLoaded(STRAW_STATUES)) {
            BrasaVex.LOGGER.info("Straw Statues detected, enabling statue blocks");
            SnapshotBlocks.init();
            StrawStatuesCompat.init();
            snapshots = true;
        }
        // Runs unconditionally, even when an optional-mod branch above has already called it.
        SnapshotBlocks.init();
        VanillaCompat.init();
        snapshots = true;
    }
}
