/*
 * Breaks connected groups of blocks for a server player after one block: logs, blocks identical to
 * the first ore, shovel blocks next to the start, or blocks matching a custom config entry. Each
 * public break method fixes a membership test, a block limit and a per-block wear cost. breakChain
 * then floods outward through the 26 neighbours of each block it breaks. It breaks every block
 * through the player's game mode, so the game's own break event and wear apply. inChainBreaking is
 * true while breakChain runs, including during the break events it causes.
 */
package in2bubble.logic;

import in2bubble.config.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;

public class ChainBreakerLogic {
    /**
     * Block cap for trees and ore veins; shovel areas use 27 and custom entries use their own
     * count.
     */
    private static final int MAX_CHAIN_BLOCKS = 64;
    public static boolean inChainBreaking;

    public static boolean isUnbreakableTool(ItemStack tool) {
        return !tool.isDamageableItem();
    }

    public static boolean isLog(BlockState state) {
        return state.is(BlockTags.LOGS);
    }

    public static boolean isOre(BlockState state) {
        return state.is(Tags.Blocks.ORES);
    }

    public static boolean isShovelMineable(BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_SHOVEL);
    }

    public static ModConfig.CustomEntry findMatchingEntry(BlockState state) {
        String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        // Returns the first entry whose blockId equals the id, so with duplicate ids the earlier
        // entry wins; returns null when none match.
        return ModConfig.customEntries.stream().filter(entry -> id.equals(entry.blockId)).findFirst().orElse(null);
    }

    public static boolean breakTree(Level level, BlockPos pos, Player player, ItemStack tool) {
        return breakChain(pos, player, tool, ChainBreakerLogic::isLog, MAX_CHAIN_BLOCKS, 1, false);
    }

    public static boolean breakOreVein(Level level, BlockPos pos, Player player, ItemStack tool) {
        // The ore is read before anything breaks, so members must be the clicked block; coal
        // beside an iron vein is left standing.
        BlockState ore = level.getBlockState(pos);
        return breakChain(pos, player, tool, state -> state.getBlock() == ore.getBlock(), MAX_CHAIN_BLOCKS, 1,
                false);
    }

    public static boolean breakShovelArea(Level level, BlockPos pos, Player player, ItemStack tool) {
        // A limit of 27, with neighbours taken only from the start, fills at most the 3 x 3 x 3
        // cube around it.
        return breakChain(pos, player, tool, ChainBreakerLogic::isShovelMineable, 27, 1, true);
    }

    public static boolean breakCustomBlocks(Level level, BlockPos pos, Player player, ItemStack tool,
            ModConfig.CustomEntry entry) {
        // Members are blocks whose first matching entry is this same entry object. Each costs the
        // difficulty multiplier in wear, for example 2 on normal with sync on.
        return breakChain(pos, player, tool, state -> findMatchingEntry(state) == entry, entry.count,
                ModConfig.getCustomBlockDurabilityMultiplier(level), false);
    }

    private static boolean breakChain(BlockPos start, Player player, ItemStack tool, Predicate<BlockState> member,
            int limit, int cost, boolean nearStartOnly) {
        // The list is both queue and visited set. Index i walks it in insertion order, so the
        // flood is breadth-first.
        List<BlockPos> found = new ArrayList<>(List.of(start));
        int broken = 0;
        inChainBreaking = true;
        try {
            // Stops before a break that would leave the tool with cost or less durability. With
            // max 6 and cost 1, it breaks at damage 0 to 4 and stops at 5, so five blocks go.
            for (int i = 0; i < found.size() && broken < limit
                    && !(tool.isDamageableItem() && tool.getMaxDamage() - tool.getDamageValue() <= cost); i++) {
                BlockPos pos = found.get(i);
                // Casts to ServerPlayer, so callers must pass one. A refused break leaves the
                // position marked as found but queues none of its neighbours.
                if (!((ServerPlayer) player).gameMode.destroyBlock(pos))
                    continue;
                broken++;
                if (tool.isDamageableItem())
                    tool.setDamageValue(tool.getDamageValue() + cost - 1); // The game's break wore 1.
                // The 3 x 3 x 3 around pos.
                for (int n = 0; n < 27 && (!nearStartOnly || i == 0); n++) {
                    // n splits into base-3 digits: n = 0 gives (-1,-1,-1) and n = 26 gives
                    // (1,1,1).
                    BlockPos next = pos.offset(n % 3 - 1, n / 3 % 3 - 1, n / 9 - 1);
                    if (!found.contains(next) && member.test(player.level().getBlockState(next)))
                        found.add(next);
                }
            }
        } finally {
            // Reset even when a break throws, so a failure can't leave the flag set.
            inChainBreaking = false;
        }
        return broken > 0;
    }
}
