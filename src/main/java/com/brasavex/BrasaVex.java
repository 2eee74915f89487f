/*
 * NeoForge constructs this mod entry point with the mod event bus. It registers the client config,
 * runs compatibility setup, and then hands the bus to each registry holder so their deferred
 * entries get registered.
 */
package com.brasavex;

import com.brasavex.compat.ModCompat;
import com.brasavex.config.EBConfigClient;
import com.brasavex.registry.EBBlockEntities;
import com.brasavex.registry.EBBlocks;
import com.brasavex.registry.EBCreativeTab;
import com.brasavex.registry.EBItems;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(BrasaVex.MODID)
public class BrasaVex {

    public static final String MODID = "entity_blockifier";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BrasaVex(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, EBConfigClient.SPEC);
        // Compat setup adds its own blocks and items to the same deferred registers that the
        // following calls attach to the bus.
        ModCompat.init();
        EBBlocks.register(modEventBus);
        EBItems.register(modEventBus);
        EBBlockEntities.register(modEventBus);
        EBCreativeTab.register(modEventBus);
    }
}
