// Stand-in for the game's API.
package net.minecraftforge.network;

import io.netty.buffer.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.*;
import net.minecraft.server.level.*;
import net.minecraftforge.event.network.*;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <T> MessageBuilder<T> messageBuilder(Class<T> type) { return new MessageBuilder<>(type); }

    /**
     * Nothing crosses a network: the message is encoded and decoded at once, and clientbound
     * copies land on the target's received list. The handler runs immediately on the calling
     * thread, rather than being queued on the main thread.
     */
    public <T> void send(T message, PacketDistributor.PacketTarget target) {
        MessageBuilder<T> registered = (MessageBuilder<T>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.codec.encoder().accept(buf, message);
        T received = registered.codec.decoder().apply(buf);
        ServerPlayer client = Minecraft.getInstance().player;
        boolean toServer = registered.direction == PacketFlow.SERVERBOUND;
        if (!toServer)
            ((ServerPlayer) target.target()).received.add(received);
        if (toServer || target.target() == client)
            registered.consumer.accept(received, new CustomPayloadEvent.Context(toServer ? client : null));
    }

    public class MessageBuilder<T> {
        private final Class<T> type;
        private StreamCodec<FriendlyByteBuf, T> codec;
        private PacketFlow direction;
        private BiConsumer<T, CustomPayloadEvent.Context> consumer;

        MessageBuilder(Class<T> type) { this.type = type; }
        public MessageBuilder<T> codec(StreamCodec<FriendlyByteBuf, T> codec) { this.codec = codec; return this; }
        public MessageBuilder<T> direction(PacketFlow direction) { this.direction = direction; return this; }
        public MessageBuilder<T> consumerMainThread(BiConsumer<T, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }
    }
}
