// Stand-in for the game's API.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.*;

public class PauseScreen extends Screen {
    public PauseScreen(boolean showPauseMenu) { super(Component.empty()); }
}
