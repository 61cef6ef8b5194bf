// Stand-in for the game's API.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Level level;
    public ServerPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Fixed 854x480 here; the game uses the window's scaled size.
     */
    public void setScreen(Screen screen) { this.screen = screen; screen.init(this, 854, 480); MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen)); }
}
