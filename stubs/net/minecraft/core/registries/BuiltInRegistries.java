// Stand-in for the game's API.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BuiltInRegistries {
    public static final BlockRegistry BLOCK = new BlockRegistry();

    public static class BlockRegistry {
        /**
         * Always minecraft namespace here.
         */
        public ResourceLocation getKey(Block block) { return ResourceLocation.fromNamespaceAndPath("minecraft", block.id); }
    }
}
