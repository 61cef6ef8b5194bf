// Stand-in for the game's API.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.resources.*;

public class ChannelBuilder {
    /**
     * The name, protocol version and accepted-version tests are ignored, so no version check ever
     * happens.
     */
    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public ChannelBuilder clientAcceptedVersions(BiPredicate<Object, Integer> test) { return this; }
    public ChannelBuilder serverAcceptedVersions(BiPredicate<Object, Integer> test) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
