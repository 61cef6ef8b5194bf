// Stand-in for the game's API.
package net.minecraft.tags;

import net.minecraft.world.item.*;

public class ItemTags {
    public static final TagKey<Item> AXES = new TagKey<>("axes");
    public static final TagKey<Item> PICKAXES = new TagKey<>("pickaxes");
    public static final TagKey<Item> SHOVELS = new TagKey<>("shovels");
}
