// Stand-in for the game's API.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    /**
     * Records text instead of drawing it.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawn.add(text.getString() + " at " + x + "," + y); }
}
