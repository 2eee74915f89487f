/*
 * Marks a block entity that can turn itself back into an entity and report whether that worked.
 */
package com.brasavex.api;

import net.minecraft.server.level.ServerLevel;

public interface RevertibleBlockEntity {

    boolean restoreEntity(ServerLevel level);
}
