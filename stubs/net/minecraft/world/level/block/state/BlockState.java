// Stand-in for the game's API.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, Set<TagKey<Block>> tags) {
    public boolean is(TagKey<Block> tag) { return tags.contains(tag); }
    /**
     * Only plain air counts here.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
}
