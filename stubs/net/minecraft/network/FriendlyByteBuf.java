// Stand-in for the game's API.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.*;

public record FriendlyByteBuf(ByteBuf source) {
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    /**
     * Int length prefix; the game uses a VarInt.
     */
    public void writeUtf(String value) { source.writeInt(value.getBytes(UTF_8).length).writeBytes(value.getBytes(UTF_8)); }
    public String readUtf() { return source.readCharSequence(source.readInt(), UTF_8).toString(); }
}
