/*
 * Deferred block register for the entity_blockifier namespace, attached to the mod event bus by
 * register.
 */
package com.brasavex.registry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registration holder for mod blocks.
 */
public class EBBlocks {
	public static final DeferredRegister.Blocks BLOCKS =
		DeferredRegister.createBlocks("entity_blockifier");

	public static void register(IEventBus eventBus) {
		BLOCKS.register(eventBus);
	}
}
