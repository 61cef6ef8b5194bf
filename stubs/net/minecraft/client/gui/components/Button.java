// Stand-in for the game's API.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Button {
    protected static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    private final int x, y, width, height;
    private final OnPress onPress;
    private Component message;
    public boolean active = true, visible = true;

    /**
     * The narration argument is dropped here; the game keeps it for spoken text.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; this.onPress = onPress;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setMessage(Component message) { this.message = message; }
    public void onPress() { onPress.onPress(this); }
    public boolean isMouseOver(double mouseX, double mouseY) { return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { if (visible) renderWidget(graphics, mouseX, mouseY, partialTick); }
    /**
     * Draws only the label; the game also draws the button background.
     */
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, -1); }

    public interface OnPress { void onPress(Button button); }
    public interface CreateNarration { Component createNarrationMessage(Supplier<Component> message); }
}
