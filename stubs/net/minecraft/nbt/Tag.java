// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;

public interface Tag {
    int TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_LIST = 9, TAG_COMPOUND = 10;
    JsonElement json();
    static double number(JsonElement value) {
        return value.getAsJsonPrimitive().isBoolean() ? (value.getAsBoolean() ? 1 : 0) : Double.parseDouble(value.getAsString().replaceAll("[bsfdL]$", ""));
    }
}
