package com.brasavex.registry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registration holder for mod creative tab items.
 *
 * @see #register(IEventBus)
 * @see #ITEMS
 */
public class EBItems {
	/**
	 * Shared item register. Compat modules add their converter items here as well.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("entity_blockifier");

	public static void register(IEventBus modEventBus) {
		ITEMS.register(modEventBus);
	}
}
