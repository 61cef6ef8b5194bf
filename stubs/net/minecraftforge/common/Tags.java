// Stand-in for the game's API.
package net.minecraftforge.common;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES = new TagKey<>("forge:ores");
    }
}
