// Stand-in for the game's API.
package net.minecraft.server;

import net.minecraft.server.players.*;

public record MinecraftServer(boolean isDedicatedServer, PlayerList getPlayerList) {
    public MinecraftServer(boolean isDedicatedServer) { this(isDedicatedServer, new PlayerList()); }
}
