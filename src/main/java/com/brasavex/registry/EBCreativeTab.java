/*
 * Defines one creative tab, placed after the tools and utilities tab, that lists every item in
 * EBItems.ITEMS; register must receive the mod event bus.
 */
package com.brasavex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registration holder for the creative tabs.
 */
public class EBCreativeTab {
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
		DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "entity_blockifier");

	/**
	 * The icon is the first entry of EBItems.ITEMS, or a slime ball when that register is empty;
	 * the icon and display lambdas run only when the tab is built or shown, after items exist, so
	 * resolving the holders with get() works there.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB =
		CREATIVE_MODE_TABS.register("main_tab", () -> CreativeModeTab.builder()
			.title(Component.translatable("itemGroup.entity_blockifier"))
			.withTabsBefore(CreativeModeTabs.TOOLS_AND_UTILITIES)
			.icon(() -> EBItems.ITEMS.getEntries().stream().findFirst()
				.map(item -> item.get().getDefaultInstance())
				.orElseGet(() -> new ItemStack(Items.SLIME_BALL)))
			.displayItems((parameters, output) ->
				EBItems.ITEMS.getEntries().forEach(item -> output.accept(item.get())))
			.build());

	public static void register(IEventBus modEventBus) {
		CREATIVE_MODE_TABS.register(modEventBus);
	}
}
