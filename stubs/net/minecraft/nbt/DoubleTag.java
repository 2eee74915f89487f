// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;

public record DoubleTag(JsonElement json) implements Tag {
    public static DoubleTag valueOf(double value) { return new DoubleTag(new JsonPrimitive(value)); }
}
