/*
 * Turns a crouching player's block break on the server into a chain break. Each break passes side
 * and reentrancy checks, then a crouch check, then a durability check that can block the break
 * entirely. After that it picks one mode: a matching custom entry comes first, then tree, ore or
 * shovel mode based on the tool tag and the block. If the chosen chain break reports success, the
 * event is canceled so the default break of that block does not happen. It also sends the server
 * config to each player who joins.
 */
package in2bubble;

import in2bubble.config.ModConfig;
import in2bubble.logic.ChainBreakerLogic;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veinminer", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VeinMinerEvents {
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null)
            return;
        // The event supplies a LevelAccessor; the chain logic needs a full Level, so any other
        // accessor ends here.
        if (!(event.getLevel() instanceof Level level))
            return;
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Skipped on the client side and while ChainBreakerLogic.inChainBreaking is set. This
        // stops breaks made during a chain from starting a chain of their own.
        if (level.isClientSide() || ChainBreakerLogic.inChainBreaking)
            return;

        if (!player.isCrouching())
            return;

        ItemStack tool = player.getMainHandItem();

        // Check durability before any chain break
        if (!ChainBreakerLogic.isUnbreakableTool(tool) && tool.isDamageableItem()) {
            int needed = chainDurabilityCost(player, tool, state);
            if (needed > 0) {
                int remaining = tool.getMaxDamage() - tool.getDamageValue();
                // Keeps a margin of 2 on top of the cost. Example: max 250, damage 246 gives
                // remaining 4; with needed 2, 4 <= 4 blocks the break, while remaining 5 would
                // pass. Canceling here stops even the single block from breaking.
                if (remaining <= needed + 2) {
                    player.displayClientMessage(
                            Component.literal("Tool durability too low - chain break blocked!"), false);
                    event.setCanceled(true);
                    return;
                }
            }
        }

        // A matched custom entry takes precedence. If its tool type does not fit the held item,
        // the method returns and none of the built-in modes are tried, so the block breaks
        // normally.
        ModConfig.CustomEntry matchedEntry = ChainBreakerLogic.findMatchingEntry(state);

        if (matchedEntry != null) {
            if (!customToolMatchesEntry(tool, matchedEntry))
                return;
            if (ChainBreakerLogic.breakCustomBlocks(level, pos, player, tool, matchedEntry))
                event.setCanceled(true);
            return;
        }

        // The else-if chain means at most one built-in mode runs per break.
        if (ModConfig.isTreeEnabled && tool.is(ItemTags.AXES) && ChainBreakerLogic.isLog(state)) {
            if (ChainBreakerLogic.breakTree(level, pos, player, tool))
                event.setCanceled(true);
        } else if (ModConfig.isOreEnabled && tool.is(ItemTags.PICKAXES) && ChainBreakerLogic.isOre(state)) {
            if (ChainBreakerLogic.breakOreVein(level, pos, player, tool))
                event.setCanceled(true);
        } else if (ModConfig.isShovelEnabled && tool.is(ItemTags.SHOVELS)
                && ChainBreakerLogic.isShovelMineable(state)) {
            if (ChainBreakerLogic.breakShovelArea(level, pos, player, tool))
                event.setCanceled(true);
        }
    }

    /**
     * Mirrors the mode selection in onBlockBreak so the durability check matches the mode that
     * will run. A custom entry costs the configured multiplier for the level, a built-in mode
     * costs a fixed 2, and 0 means no chain applies and the check is skipped.
     */
    private static int chainDurabilityCost(Player player, ItemStack tool, BlockState state) {
        ModConfig.CustomEntry matchedEntry = ChainBreakerLogic.findMatchingEntry(state);
        if (matchedEntry != null) {
            if (!customToolMatchesEntry(tool, matchedEntry))
                return 0;
            return ModConfig.getCustomBlockDurabilityMultiplier(player.level());
        }
        if (ModConfig.isTreeEnabled && tool.is(ItemTags.AXES) && ChainBreakerLogic.isLog(state))
            return 2;
        if (ModConfig.isOreEnabled && tool.is(ItemTags.PICKAXES) && ChainBreakerLogic.isOre(state))
            return 2;
        if (ModConfig.isShovelEnabled && tool.is(ItemTags.SHOVELS) && ChainBreakerLogic.isShovelMineable(state))
            return 2;
        return 0;
    }

    /**
     * The tool type must be exactly "PICKAXE", "SHOVEL" or "AXE". Any other value, including null,
     * returns false, so that entry never chain-breaks.
     */
    private static boolean customToolMatchesEntry(ItemStack stack, ModConfig.CustomEntry entry) {
        if ("PICKAXE".equals(entry.toolType))
            return stack.is(ItemTags.PICKAXES);
        if ("SHOVEL".equals(entry.toolType))
            return stack.is(ItemTags.SHOVELS);
        if ("AXE".equals(entry.toolType))
            return stack.is(ItemTags.AXES);
        return false;
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players get the config; this is what sets the client's server-control
        // and operator flags.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            MinecraftServer server = serverPlayer.getServer();
            if (server != null)
                VeinMinerMod.sendServerConfig(server, serverPlayer);
        }
    }
}
