// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.nbt.*;

public class AttributeMap {
    /**
     * Ignores the list here; Minecraft restores each saved attribute.
     */
    public void load(ListTag attributes) {}
}
