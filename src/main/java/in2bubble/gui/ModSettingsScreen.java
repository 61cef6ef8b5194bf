/*
 * Builds a settings screen with four toggle rows and a Done row. Each toggle reads and flips one
 * static ModConfig field through its getter and setter, then relabels itself from the getter.
 * Toggles are disabled when VeinMinerClient reports that this client can't configure server
 * settings. Done saves the config, sends the settings to the server and returns to the screen this
 * one was opened from.
 */
package in2bubble.gui;

import in2bubble.*;
import in2bubble.config.*;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class ModSettingsScreen extends Screen {
    private final Screen parent;

    public ModSettingsScreen(Screen parent) {
        super(Component.literal("VeinMiner Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        addToggle(0, "Tree Felling", () -> ModConfig.isTreeEnabled, value -> ModConfig.isTreeEnabled = value);
        addToggle(1, "Ore Veins", () -> ModConfig.isOreEnabled, value -> ModConfig.isOreEnabled = value);
        addToggle(2, "Shovel Area", () -> ModConfig.isShovelEnabled, value -> ModConfig.isShovelEnabled = value);
        addToggle(3, "World Difficulty Sync", () -> ModConfig.allowWorldDifficultySync,
                value -> ModConfig.allowWorldDifficultySync = value);
        addRenderableWidget(new RowButton(this, 4, Component.literal("Done"), btn -> {
            ModConfig.save();
            VeinMinerClient.syncSettingsToServer();
            Minecraft.getInstance().setScreen(this.parent);
        }));
    }

    private void addToggle(int row, String name, BooleanSupplier getter, Consumer<Boolean> setter) {
        addRenderableWidget(new RowButton(this, row, label(name, getter.getAsBoolean()), btn -> {
            setter.accept(!getter.getAsBoolean());
            btn.setMessage(label(name, getter.getAsBoolean()));
        })).active = VeinMinerClient.canConfigureServerSettings();
    }

    private static Component label(String name, boolean value) {
        return Component.literal(name + ": " + (value ? "ON" : "OFF"));
    }

    private static class RowButton extends Button {
        RowButton(Screen screen, int row, Component message, OnPress onPress) {
            // Rows are centred, 200 pixels wide, with 24 pixels per row. On an 854 by 480 screen,
            // x is 327 and row 4 sits at y 216.
            super(screen.width / 2 - 100, screen.height / 4 + row * 24, 200, 20, message, onPress, DEFAULT_NARRATION);
        }
    }
}
