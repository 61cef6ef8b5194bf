// Stand-in for the game's API.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player {
    private final Level level;
    private final String name;
    public boolean crouching;
    public ItemStack mainHandItem;
    public final List<String> messages = new ArrayList<>();

    public Player(Level level, String name) { this.level = level; this.name = name; }
    public Level level() { return level; }
    public Component getName() { return Component.literal(name); }
    public boolean isCrouching() { return crouching; }
    public ItemStack getMainHandItem() { return mainHandItem; }
    /**
     * Stores the text, ignoring overlay, which in the game selects the action bar.
     */
    public void displayClientMessage(Component message, boolean overlay) { messages.add(message.getString()); }
}
