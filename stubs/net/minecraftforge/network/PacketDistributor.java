// Stand-in for the game's API.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(null); }
    public PacketTarget with(T target) { return new PacketTarget(target); }

    public record PacketTarget(Object target) {}
}
