// Stand-in for the game's API.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.level.*;

public record ServerPlayerGameMode(ServerPlayer player) {
    public boolean destroyBlock(BlockPos pos) {
        var level = player.level();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)))
            return false;
        // Removes the block with no drops, unlike the game, where survival-mode breaking drops
        // loot.
        level.removeBlock(pos, false);
        var tool = player.getMainHandItem();
        if (tool.isDamageableItem())
            tool.setDamageValue(tool.getDamageValue() + 1);
        return true;
    }
}
