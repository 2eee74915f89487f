// Stand-in for Minecraft's registry-aware byte buffer over a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf {
    private ByteBuf buf;

    public RegistryFriendlyByteBuf(ByteBuf buf, HolderLookup.Provider registries) { this.buf = buf; }
    public void writeByte(int value) { buf.writeByte(value); }
    public short readUnsignedByte() { return buf.readUnsignedByte(); }
    public int readableBytes() { return buf.readableBytes(); }
    public void readBytes(byte[] bytes) { buf.readBytes(bytes); }
    public boolean release() { return buf.release(); }
    public void writeUtf(String text) { buf.writeShort(ByteBufUtil.utf8Bytes(text)).writeCharSequence(text, StandardCharsets.UTF_8); }
    public String readUtf() { return buf.readCharSequence(buf.readShort(), StandardCharsets.UTF_8).toString(); }
}
