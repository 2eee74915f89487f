// Stand-in for Minecraft's registry-aware byte buffer over a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf {
    private final ByteBuf buf;

    public RegistryFriendlyByteBuf(ByteBuf buf, HolderLookup.Provider registries) { this.buf = buf; }
    public byte readByte() { return buf.readByte(); }
    public short readUnsignedByte() { return buf.readUnsignedByte(); }
    public int readableBytes() { return buf.readableBytes(); }
    public void readBytes(byte[] bytes) { buf.readBytes(bytes); }
    public boolean release() { return buf.release(); }

    public RegistryFriendlyByteBuf writeByte(int value) {
        buf.writeByte(value);
        return this;
    }

    public void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
    }

    public String readUtf() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
