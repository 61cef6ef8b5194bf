// Stand-in for the game's API.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraftforge.eventbus.api.*;

public class ScreenEvent extends Event {
    public static class Init extends ScreenEvent {
        public static class Post extends Init {
            private final Screen screen;

            public Post(Screen screen) { this.screen = screen; }
            public Screen getScreen() { return screen; }
            /**
             * Only adds to renderables; Forge also registers it for input and narration.
             */
            public void addListener(Button listener) { screen.renderables.add(listener); }
        }
    }
}
