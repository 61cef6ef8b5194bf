// Stand-in for the game's API.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class Screen {
    public int width, height;
    public final List<Button> renderables = new ArrayList<>();

    /**
     * Title ignored here; the game's screen keeps it.
     */
    protected Screen(Component title) {}
    public final void init(Minecraft minecraft, int width, int height) { this.width = width; this.height = height; renderables.clear(); init(); }
    protected void init() {}
    protected <T extends Button> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
}
