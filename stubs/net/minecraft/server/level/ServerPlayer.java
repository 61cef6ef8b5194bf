// Stand-in for the game's API.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final List<Object> received = new ArrayList<>();
    private final MinecraftServer server;
    private final int permissionLevel;

    public ServerPlayer(MinecraftServer server, Level level, String name, int permissionLevel) {
        super(level, name); this.server = server; this.permissionLevel = permissionLevel; server.getPlayerList().getPlayers().add(this);
    }

    public MinecraftServer getServer() { return server; }
    /**
     * Fixed at construction; the game asks the server for the profile's level.
     */
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
}
