/*
 * Carries no data: its codec writes nothing and reads back a new empty instance.
 */
package in2bubble.network;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public record RequestServerConfigPayload() {
    public static final StreamCodec<FriendlyByteBuf, RequestServerConfigPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> {}, buf -> new RequestServerConfigPayload());
}
