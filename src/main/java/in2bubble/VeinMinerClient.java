/*
 * Keeps the client's record of whether a dedicated server controls the settings and whether this
 * player may change them, and moves settings between client and server. handleServerConfig applies
 * a snapshot the server sent. syncSettingsToServer either pushes the full local settings or, for a
 * non-operator on a server-controlled session, asks for the server's copy instead. The two static
 * flags are reset on every login and logout by VeinMinerClientEvents, and they stay at their
 * defaults until the server's first config packet arrives.
 */
package in2bubble;

import in2bubble.config.ModConfig;
import in2bubble.network.RequestServerConfigPayload;
import in2bubble.network.ServerConfigPayload;
import in2bubble.network.SyncCustomBlocksPayload;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "veinminer", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeinMinerClient {
    public static final Logger LOGGER = LoggerFactory.getLogger("veinminer");
    /**
     * False by default, so until the server answers, the client acts as the owner of its own
     * settings.
     */
    public static boolean serverControlled = false;
    /**
     * True by default, so canConfigureServerSettings returns true until the server says otherwise.
     */
    public static boolean clientIsServerOperator = true;

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        LOGGER.info("All-in-One VeinMiner & TreeFeller v" + VeinMinerMod.MOD_VERSION + " - Client Initialized (Forge)");
    }

    public static void handleServerConfig(ServerConfigPayload payload) {
        serverControlled = payload.serverControlled();
        clientIsServerOperator = payload.operator();
        // Replaces every local setting with the server's serialized snapshot.
        ModConfig.deserializeAllSettings(payload.data(), false);
        if (serverControlled) {
            // This method only ever turns difficulty sync on. It never turns it off here.
            ModConfig.allowWorldDifficultySync = true;
        }
        Minecraft mc = Minecraft.getInstance();
        // Clamping needs a loaded level; with no level present the counts are left as the server
        // sent them.
        if (mc != null && mc.level != null) {
            ModConfig.clampCustomEntryCounts(mc.level);
        }
    }

    public static void syncSettingsToServer() {
        // A non-operator's push would be rejected by the server anyway. Requesting the server copy
        // instead makes the local edits get replaced.
        if (serverControlled && !clientIsServerOperator) {
            requestServerConfig();
            return;
        }
        VeinMinerMod.CHANNEL.send(new SyncCustomBlocksPayload(ModConfig.serializeAllSettings()),
                PacketDistributor.SERVER.noArg());
    }

    public static void requestServerConfig() {
        VeinMinerMod.CHANNEL.send(new RequestServerConfigPayload(), PacketDistributor.SERVER.noArg());
    }

    public static boolean canConfigureServerSettings() {
        // Returns true when the session is not server-controlled (singleplayer or LAN) or when the
        // player is an operator; it returns false only for a non-operator on a dedicated server.
        return !serverControlled || clientIsServerOperator;
    }
}
