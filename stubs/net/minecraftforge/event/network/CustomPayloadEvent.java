// Stand-in for the game's API.
package net.minecraftforge.event.network;

import net.minecraft.server.level.*;

public class CustomPayloadEvent {
    public record Context(ServerPlayer getSender) {
        public void setPacketHandled(boolean handled) {}
    }
}
