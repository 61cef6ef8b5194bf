/*
 * Drives the mod through the game classes end to end. The static block loads the mod once. Before
 * each test, the config file is deleted, default settings are restored and a client logout event
 * is posted. mine places a block column, breaks its bottom with a fresh crouching player and
 * counts air, so each assertion is the number of blocks one break removed. The first test covers
 * chain kinds, wear and switches; the second covers the config file, clamping, the settings screen
 * and who may push settings.
 */
package in2bubble;

import static org.junit.jupiter.api.Assertions.*;

import example.*;
import in2bubble.config.*;
import in2bubble.gui.*;
import in2bubble.network.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

import org.junit.jupiter.api.*;

class VeinMinerTest {
    static final Path CONFIG_FILE = Path.of("config", "veinminer.json");
    /**
     * Taken before the static block loads the mod, since static initializers run in source order.
     */
    static final String DEFAULTS = ModConfig.serializeAllSettings();
    final Minecraft mc = Minecraft.getInstance();
    Level level = new Level(false, Difficulty.NORMAL);
    ServerPlayer player;

    static {
        VeinMinerExample.loadMod();
    }

    @BeforeEach
    void reset() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        ModConfig.deserializeAllSettings(DEFAULTS, true);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    /** Fills a column's air, breaks its bottom with a tool (durability 0: never wears), counts air. */
    int mine(TagKey<Item> tool, int durability, Block block, int x, int height) {
        player = new ServerPlayer(new MinecraftServer(false), level, "Alex", 0);
        player.crouching = true;
        player.mainHandItem = new ItemStack(tool, durability);
        // Only air is filled, so a block placed beforehand, such as the dirt at y 3, stays and
        // splits the column.
        for (int y = 0; y < height; y++)
            if (level.getBlockState(new BlockPos(x, y, 0)).isAir())
                level.setBlockAndUpdate(new BlockPos(x, y, 0), block.defaultBlockState());
        player.gameMode.destroyBlock(new BlockPos(x, 0, 0));
        int gone = 0;
        for (int y = 0; y < height; y++)
            gone += level.getBlockState(new BlockPos(x, y, 0)).isAir() ? 1 : 0;
        return gone;
    }

    static ServerConfigPayload last(ServerPlayer player) {
        return (ServerConfigPayload) player.received.get(player.received.size() - 1);
    }

    @Test
    void chainsKeepToTheirBlocksAndRunOnlyWhenAllowed() {
        level.setBlockAndUpdate(new BlockPos(0, 3, 0), Blocks.DIRT.defaultBlockState());
        // Logs at y 0 to 2 go; the dirt at y 3 cuts off the log at y 4.
        assertEquals(3, mine(ItemTags.AXES, 250, Blocks.OAK_LOG, 0, 5));
        level.setBlockAndUpdate(new BlockPos(2, 2, 0), Blocks.COAL_ORE.defaultBlockState());
        // The coal at y 2 is not iron, so the vein stops at y 1.
        assertEquals(2, mine(ItemTags.PICKAXES, 250, Blocks.IRON_ORE, 2, 4));
        assertEquals(2, mine(ItemTags.SHOVELS, 250, Blocks.DIRT, 4, 4));
        // Too little durability stops even the clicked log and sends one message.
        assertEquals(0, mine(ItemTags.AXES, 4, Blocks.OAK_LOG, 6, 3));
        assertEquals(List.of("Tool durability too low - chain break blocked!"), player.messages);
        assertEquals(3, mine(ItemTags.AXES, 0, Blocks.OAK_LOG, 8, 3));
        // Max 6: breaks happen at damage 0 to 4, then 6 - 5 is not above cost 1, so five of the
        // ten go.
        assertEquals(5, mine(ItemTags.AXES, 6, Blocks.OAK_LOG, 10, 10));

        ModConfig.deserializeAllSettings("{allowWorldDifficultySync: true,"
                + " customEntries: [{blockId: 'minecraft:coal_ore', toolType: PICKAXE, count: 3}]}", true);
        // The entry is for pickaxes, so a shovel takes only the clicked coal.
        assertEquals(1, mine(ItemTags.SHOVELS, 250, Blocks.COAL_ORE, 14, 5));
        // The entry's count of 3 wins over the 64-block ore limit.
        assertEquals(3, mine(ItemTags.PICKAXES, 250, Blocks.COAL_ORE, 16, 5));
        // Normal difficulty with sync on gives a cost of 2 per block: three blocks, six damage.
        assertEquals(6, player.mainHandItem.getDamageValue());

        ModConfig.isTreeEnabled = false;
        ModConfig.save();
        ModConfig.isTreeEnabled = true;
        // The rebuilt mod must read the saved false back, so only the clicked log goes.
        new VeinMinerMod();
        assertEquals(1, mine(ItemTags.AXES, 250, Blocks.OAK_LOG, 18, 3));

        ModConfig.isTreeEnabled = true;
        player.crouching = false;
        player.gameMode.destroyBlock(new BlockPos(18, 1, 0));
        assertFalse(level.getBlockState(new BlockPos(18, 2, 0)).isAir());
        level = new Level(true, Difficulty.NORMAL);
        assertEquals(1, mine(ItemTags.AXES, 250, Blocks.OAK_LOG, 0, 3));
    }

    @Test
    void settingsSurviveTheNextStartFollowTheSyncAndAreSyncedFromOperatorsOnly() {
        String settings = "{isTreeEnabled: false, isOreEnabled: false, isShovelEnabled: false,"
                + " allowWorldDifficultySync: true, customEntries: [{blockId: a, count: 100}]}";
        ModConfig.deserializeAllSettings(settings, true);
        String saved = ModConfig.serializeAllSettings();
        ModConfig.save();
        ModConfig.deserializeAllSettings(DEFAULTS, true);
        new VeinMinerMod();
        assertEquals(saved, ModConfig.serializeAllSettings());

        Level hard = new Level(false, Difficulty.HARD);
        ModConfig.clampCustomEntryCounts(hard);
        // 64 / 3 = 21 on hard, so 100 clamps to 21.
        assertEquals(21, ModConfig.customEntries.get(0).count);
        ModConfig.allowWorldDifficultySync = false;
        // With includeDifficultySync false, the string's true is ignored, so the cap returns to
        // 64.
        ModConfig.deserializeAllSettings(settings, false);
        ModConfig.clampCustomEntryCounts(hard);
        assertEquals(64, ModConfig.customEntries.get(0).count);

        MinecraftServer dedicated = new MinecraftServer(true);
        ServerPlayer guest = new ServerPlayer(dedicated, level, "Guest", 0);
        ServerPlayer op = mc.player = new ServerPlayer(dedicated, level, "Op", 2);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(op));
        PauseScreen pause = new PauseScreen(true);
        mc.setScreen(pause);
        GuiGraphics graphics = new GuiGraphics();
        pause.renderables.get(0).render(graphics, 0, 0, 0);
        // The pause screen has no widgets of its own, so entry 0 was added by the mod's init
        // listener; 427 is half the 854 width.
        assertTrue(graphics.drawn.contains("VeinMiner Settings at 427,270"));

        pause.renderables.get(0).onPress();
        mc.screen.renderables.get(0).onPress();
        mc.screen.renderables.get(4).onPress();
        // The dedicated server turns the sync on, so normal difficulty caps the count at 32.
        assertTrue(mc.screen == pause && last(op).operator() && last(guest).data().contains("\"count\": 32"));
        ModConfig.isTreeEnabled = false;
        ModConfig.load();
        // Done saved the true, so loading the file overrides the false set just before.
        assertTrue(ModConfig.isTreeEnabled && !last(guest).operator());

        // The guest's client asks for the server's copy; after a login reset it pushes and is refused.
        mc.player = guest;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(guest));
        mc.setScreen(new ModSettingsScreen(pause));
        // limit(4) leaves out the Done row, which stays active.
        assertTrue(mc.screen.renderables.stream().limit(4).noneMatch(setting -> setting.active));
        VeinMinerClient.syncSettingsToServer();
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        VeinMinerClient.syncSettingsToServer();
        assertEquals(List.of(2, 4), List.of(op.received.size(), guest.received.size()));

        mc.player = new ServerPlayer(new MinecraftServer(false), level, "Host", 0);
        VeinMinerClient.syncSettingsToServer();
        // On a non-dedicated server, the host counts as operator even at permission level 0.
        assertTrue(last(mc.player).operator());
    }
}
