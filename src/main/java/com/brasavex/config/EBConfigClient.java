/*
 * Builds the client config spec with one setting, renderDistance, defaulting to 64 and limited to
 * 0 through 512; SPEC is built after it by static field order.
 */
package com.brasavex.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class EBConfigClient {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue RENDER_DISTANCE = BUILDER
            .comment("How far away, in blocks, entity blocks are drawn")
            .defineInRange("renderDistance", 64, 0, 512);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private EBConfigClient() {}
}
