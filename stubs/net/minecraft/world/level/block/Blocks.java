// Stand-in for the game's API.
package net.minecraft.world.level.block;

import net.minecraft.tags.*;
import net.minecraftforge.common.*;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block DIRT = new Block("dirt", BlockTags.MINEABLE_WITH_SHOVEL);
    public static final Block OAK_LOG = new Block("oak_log", BlockTags.LOGS);
    /**
     * The ores here lack the game's mineable/pickaxe tag.
     */
    public static final Block IRON_ORE = new Block("iron_ore", Tags.Blocks.ORES);
    public static final Block COAL_ORE = new Block("coal_ore", Tags.Blocks.ORES);
}
