// Stand-in for Minecraft's data components.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
}
