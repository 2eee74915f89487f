// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf extends WrappedByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf buf, HolderLookup.Provider registries) { super(buf); }
    /**
     * Prefixes a short byte count; Minecraft writes a VarInt length.
     */
    public void writeUtf(String text) { writeShort(ByteBufUtil.utf8Bytes(text)).writeCharSequence(text, StandardCharsets.UTF_8); }
    public String readUtf() { return readCharSequence(readShort(), StandardCharsets.UTF_8).toString(); }
}
