/*
 * Handles a player using an item on an entity: on the server it looks up a converter for the
 * target and held item in ConverterRegistry, and if that converter's convert returns true, cancels
 * the event with SUCCESS as its result.
 */
package com.brasavex.compat;

import com.brasavex.BrasaVex;
import com.brasavex.api.ConverterRegistry;

import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = BrasaVex.MODID)
public final class ModCompatEvents {

    private ModCompatEvents() {}

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!event.getLevel().isClientSide() && ConverterRegistry.find(event.getTarget(), event.getItemStack())
                .filter(converter -> converter.convert(event.getTarget())).isPresent()) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
