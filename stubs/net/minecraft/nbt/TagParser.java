// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;

public final class TagParser {
    /**
     * Parses lenient JSON, not Minecraft's SNBT.
     */
    public static CompoundTag parseTag(String text) { return new CompoundTag(JsonParser.parseString(text).getAsJsonObject()); }
}
