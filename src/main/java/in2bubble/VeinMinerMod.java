/*
 * Mod entry point: it loads the config, registers three packet types on one channel and provides
 * helpers to send settings to clients. A client's serverbound settings push is checked for
 * permission. If allowed, the settings are applied, clamped, saved and broadcast to every player;
 * if rejected, the current settings are resent to the sender so its copy reverts. A serverbound
 * request gets a direct reply, and the clientbound packet is handed to VeinMinerClient. Operator
 * status is checked through reflection over several possible method names.
 */
package in2bubble;

import in2bubble.config.ModConfig;
import in2bubble.network.RequestServerConfigPayload;
import in2bubble.network.ServerConfigPayload;
import in2bubble.network.SyncCustomBlocksPayload;

import java.lang.reflect.Method;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(VeinMinerMod.MOD_ID)
public class VeinMinerMod {
    public static final String MOD_ID = "veinminer";
    public static final String MOD_VERSION = "1.1.5";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Both acceptance predicates return true for any status and version, so a version mismatch
     * never blocks the channel.
     */
    public static final SimpleChannel CHANNEL = ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath(MOD_ID, "main"))
            .networkProtocolVersion(1)
            .clientAcceptedVersions((status, version) -> true)
            .serverAcceptedVersions((status, version) -> true)
            .simpleChannel();

    public VeinMinerMod() {
        ModConfig.load();

        CHANNEL.messageBuilder(SyncCustomBlocksPayload.class)
                .codec(SyncCustomBlocksPayload.STREAM_CODEC)
                .direction(PacketFlow.SERVERBOUND)
                .consumerMainThread((payload, context) -> {
                    ServerPlayer player = context.getSender();
                    if (player != null) {
                        MinecraftServer server = player.getServer();
                        if (server != null) {
                            // Rejected pushes still get a reply with the current settings, which
                            // overwrites the sender's local edits.
                            if (!canPlayerConfigure(server, player)) {
                                sendServerConfig(server, player);
                                LOGGER.warn("Rejected config sync from non-OP player: {}", player.getName().getString());
                            } else {
                                // The second argument is true exactly when the server is not
                                // dedicated, i.e. an integrated or LAN host.
                                ModConfig.deserializeAllSettings(payload.data(), !server.isDedicatedServer());
                                if (server.isDedicatedServer()) {
                                    // Matches the client side, where server-controlled (dedicated)
                                    // sessions also enable difficulty sync.
                                    ModConfig.allowWorldDifficultySync = true;
                                }
                                // Clamped against the sender's level before saving, so the saved
                                // file and the broadcast carry the same clamped values.
                                ModConfig.clampCustomEntryCounts(player.level());
                                ModConfig.save();
                                // Every player, including the sender, receives the new settings
                                // with their own operator flag.
                                broadcastServerConfig(server);
                                LOGGER.info("Config synced from player: {}", player.getName().getString());
                            }
                        }
                    }
                    // Marked handled on every path, including rejection and a missing sender.
                    context.setPacketHandled(true);
                })
                .add();

        CHANNEL.messageBuilder(RequestServerConfigPayload.class)
                .codec(RequestServerConfigPayload.STREAM_CODEC)
                .direction(PacketFlow.SERVERBOUND)
                .consumerMainThread((payload, context) -> {
                    ServerPlayer player = context.getSender();
                    if (player != null) {
                        MinecraftServer server = player.getServer();
                        if (server != null) {
                            sendServerConfig(server, player);
                        }
                    }
                    context.setPacketHandled(true);
                })
                .add();

        CHANNEL.messageBuilder(ServerConfigPayload.class)
                .codec(ServerConfigPayload.STREAM_CODEC)
                .direction(PacketFlow.CLIENTBOUND)
                .consumerMainThread((payload, context) -> {
                    // The nested supplier runs only on the physical client, so a dedicated server
                    // does not reach VeinMinerClient through this handler.
                    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> VeinMinerClient.handleServerConfig(payload));
                    context.setPacketHandled(true);
                })
                .add();

        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("All-in-One VeinMiner & TreeFeller v" + MOD_VERSION
                + " by modauthor - Focused Harvesting Mode Active (Forge)");
    }

    /**
     * On a non-dedicated or null server anyone may configure; only dedicated servers require
     * operator rights.
     */
    private static boolean canPlayerConfigure(MinecraftServer server, ServerPlayer player) {
        if (server == null || !server.isDedicatedServer())
            return true;
        return hasOperatorPermission(server, player);
    }

    public static void sendServerConfig(MinecraftServer server, ServerPlayer player) {
        // Only a dedicated server marks settings as server-controlled; singleplayer and LAN report
        // false.
        boolean serverControlled = server != null && server.isDedicatedServer();
        boolean operator = canPlayerConfigure(server, player);
        CHANNEL.send(
                new ServerConfigPayload(serverControlled, operator, ModConfig.serializeAllSettings()),
                PacketDistributor.PLAYER.with(player));
    }

    public static void broadcastServerConfig(MinecraftServer server) {
        // The operator flag is computed per player, so each player's packet can differ.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            sendServerConfig(server, player);
        }
    }

    /**
     * Tries permission level 2 through either hasPermissions or hasPermission. If that fails it
     * tries isOp with the game profile, then isOp with getNameAndId. Whichever method exists at
     * runtime decides, and a missing method counts as false.
     */
    private static boolean hasOperatorPermission(MinecraftServer server, ServerPlayer player) {
        if (invokeBoolean(player, "hasPermissions", 2) || invokeBoolean(player, "hasPermission", 2))
            return true;

        Object gameProfile = invokeNoArg(player, "getGameProfile");
        if (gameProfile != null && invokeIsOp(server.getPlayerList(), gameProfile))
            return true;

        Object nameAndId = invokeNoArg(player, "getNameAndId");
        return nameAndId != null && invokeIsOp(server.getPlayerList(), nameAndId);
    }

    private static boolean invokeBoolean(Object target, String methodName, int value) {
        try {
            // getMethod finds only public methods, inherited ones included. A missing method or a
            // non-Boolean result gives false.
            Object result = target.getClass().getMethod(methodName, int.class).invoke(target, value);
            return result instanceof Boolean bool && bool;
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    private static Object invokeNoArg(Object target, String methodName) {
        try {
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private static boolean invokeIsOp(Object playerList, Object subject) {
        // Scans public methods named isOp that take one parameter accepting the subject's runtime
        // type. The first Boolean result wins, and a failed invocation moves on to the next
        // candidate.
        for (Method method : playerList.getClass().getMethods()) {
            if (!method.getName().equals("isOp") || method.getParameterCount() != 1)
                continue;
            if (!method.getParameterTypes()[0].isAssignableFrom(subject.getClass()))
                continue;
            try {
                Object result = method.invoke(playerList, subject);
                if (result instanceof Boolean bool)
                    return bool;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // No matching isOp method produced a Boolean, so the player is treated as not an operator.
        return false;
    }
}
