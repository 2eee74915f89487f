// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
}
