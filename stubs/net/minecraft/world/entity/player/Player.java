// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    ItemStack handItem = ItemStack.EMPTY;
    public Player(Level level) { super(null, level); }
    /**
     * Hand ignored: one stack, unlike Minecraft's two hands.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return handItem; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { handItem = stack; }
}
