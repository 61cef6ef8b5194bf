/*
 * Adds a custom-drawn button to the pause menu that opens the mod's settings screen. It also
 * resets the client's server-control flags on connect and disconnect, so a previous server's state
 * does not carry over. After the reset the flags keep their defaults until the new server's config
 * packet arrives through VeinMinerClient.handleServerConfig.
 */
package in2bubble;

import in2bubble.gui.ModSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veinminer", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class VeinMinerClientEvents {
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Only the pause screen gets the button; every other screen's init is ignored.
        if (event.getScreen() instanceof PauseScreen pauseScreen) {
            // The button is 204 pixels wide and centred horizontally. For a 480x270 screen, x =
            // 240 - 102 = 138 and y = 270/4 + 144 = 67 + 144 = 211, using integer division.
            event.addListener(new VeinMinerButton(
                    pauseScreen.width / 2 - 102,
                    pauseScreen.height / 4 + 144,
                    204,
                    20,
                    btn -> Minecraft.getInstance().setScreen(new ModSettingsScreen(pauseScreen))));
        }
    }

    @SubscribeEvent
    public static void onClientLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // Reset before the server's config arrives; the server sends it on its own player-login
        // event.
        VeinMinerClient.serverControlled = false;
        VeinMinerClient.clientIsServerOperator = true;
    }

    @SubscribeEvent
    public static void onClientLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Cleared on disconnect so a later singleplayer world starts with full local control.
        VeinMinerClient.serverControlled = false;
        VeinMinerClient.clientIsServerOperator = true;
    }

    public static class VeinMinerButton extends Button {
        public VeinMinerButton(int x, int y, int width, int height, OnPress onPress) {
            // The message is empty because renderWidget draws its own label text.
            super(x, y, width, height, Component.empty(), onPress, DEFAULT_NARRATION);
        }

        @Override
        protected void renderWidget(GuiGraphics context, int mouseX, int mouseY, float delta) {
            // A hidden button draws nothing at all.
            if (!this.visible) {
                return;
            }

            int x = this.getX();
            int y = this.getY();
            int w = this.getWidth();
            int h = this.getHeight();
            boolean hover = this.isMouseOver(mouseX, mouseY);

            // All three colours switch together on hover, which highlights the border, the fill
            // and the left stripe.
            int border = hover ? 0xFF8B7CF6 : 0xFF343A52;
            int bg = hover ? 0xFF2A3045 : 0xFF1B1F2D;
            int accent = hover ? 0xFFA394FF : 0xFF8B7CF6;

            // The fills are layered. The full rectangle draws the border colour, the 1-pixel inset
            // covers it with the background and leaves a 1-pixel frame, and the stripe from x+1 to
            // x+4 is a 3-pixel accent bar on the left edge.
            context.fill(x, y, x + w, y + h, border);
            context.fill(x + 1, y + 1, x + w - 1, y + h - 1, bg);
            context.fill(x + 1, y + 1, x + 4, y + h - 1, accent);
            // Vertical centring assumes 8-pixel-tall text: for h = 20 the text starts at y + 6.
            context.drawCenteredString(
                    Minecraft.getInstance().font,
                    Component.literal("VeinMiner Settings"),
                    x + w / 2,
                    y + (h - 8) / 2,
                    0xFFFFFFFF);
        }
    }
}
