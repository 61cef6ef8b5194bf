// Stand-in for the game's API.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    public final String id;
    private final BlockState defaultState;

    @SafeVarargs
    public Block(String id, TagKey<Block>... tags) { this.id = id; defaultState = new BlockState(this, Set.of(tags)); }
    public BlockState defaultBlockState() { return defaultState; }
}
