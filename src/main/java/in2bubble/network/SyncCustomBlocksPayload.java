/*
 * A message carrying one string, which the codec writes with writeUtf and reads with readUtf.
 */
package in2bubble.network;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public record SyncCustomBlocksPayload(String data) {
    public static final StreamCodec<FriendlyByteBuf, SyncCustomBlocksPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeUtf(payload.data()),
            buf -> new SyncCustomBlocksPayload(buf.readUtf()));
}
