// Stand-in for the game's API.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record Level(boolean isClientSide, Difficulty getDifficulty, Map<BlockPos, BlockState> blocks) implements LevelAccessor {
    public Level(boolean isClientSide, Difficulty difficulty) { this(isClientSide, difficulty, new HashMap<>()); }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    /**
     * Leaves air even where the game would leave fluid; isMoving ignored.
     */
    public void removeBlock(BlockPos pos, boolean isMoving) { blocks.remove(pos); }
}
