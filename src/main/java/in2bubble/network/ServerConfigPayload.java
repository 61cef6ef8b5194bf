/*
 * A message with two flags and a settings string. The codec writes serverControlled, operator,
 * then data, and reads them back in that same order.
 */
package in2bubble.network;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public record ServerConfigPayload(boolean serverControlled, boolean operator, String data) {
    public static final StreamCodec<FriendlyByteBuf, ServerConfigPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> {
                buf.writeBoolean(payload.serverControlled());
                buf.writeBoolean(payload.operator());
                buf.writeUtf(payload.data());
            },
            buf -> new ServerConfigPayload(buf.readBoolean(), buf.readBoolean(), buf.readUtf()));
}
