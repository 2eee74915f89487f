/*
 * Item that adds a fixed number of grey italic tooltip lines, each a translation key made from the
 * item's description id, then .tooltip. and an index, ahead of whatever the base Item appends. It
 * also lets a sneaking player's click still reach any block whose registry namespace is
 * entity_blockifier.
 */
package com.brasavex.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.LevelReader;

import org.jetbrains.annotations.NotNull;

/**
 * A converter item that has extra tooltip lines.
 */
public class ConverterItem extends Item {
	private final int tooltipLines;

	public ConverterItem(Properties properties, int tooltipLines) {
		super(properties);
		this.tooltipLines = tooltipLines;
	}

	@Override
	public void appendHoverText(@NotNull ItemStack itemStack, @NotNull TooltipContext context,
	                            @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
		// Example: tooltipLines 2 with description id item.entity_blockifier.statue_converter_item
		// gives keys ending .tooltip.0 and .tooltip.1; zero or a negative count adds nothing.
		for (int i = 0; i < tooltipLines; i++) {
			tooltipComponents.add(Component.translatable(getDescriptionId() + ".tooltip." + i)
				.withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		}
		super.appendHoverText(itemStack, context, tooltipComponents, tooltipFlag);
	}

	@Override
	public boolean doesSneakBypassUse(@NotNull ItemStack stack, @NotNull LevelReader level, @NotNull BlockPos pos,
	                                  @NotNull Player player) {
		// Returning true means sneaking does not skip the block's own use handling, only for
		// blocks registered under the entity_blockifier namespace.
		return BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()).getNamespace().equals("entity_blockifier");
	}
}
