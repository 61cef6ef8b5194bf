/*
 * Keeps the mod's settings in static fields and converts them to JSON, either in
 * config/veinminer.json or as a plain string. Gson writes a fresh instance yet picks up the
 * statics, and reading overwrites them in place. Keys missing from the data leave the current
 * values as they were. clampCustomEntryCounts and the durability multiplier scale custom chains by
 * world difficulty, but only while sync is on.
 */
package in2bubble.config;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.world.level.*;

public class ModConfig {
    private static final transient Path CONFIG_FILE = Path.of("config", "veinminer.json");
    // Only transient fields are left out, so the static settings below are (de)serialized.
    private static final transient Gson GSON = new GsonBuilder().setPrettyPrinting()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT).create();

    public static boolean isTreeEnabled = true;
    public static boolean isOreEnabled = true;
    public static boolean isShovelEnabled = true;
    public static boolean allowWorldDifficultySync = false;
    public static List<CustomEntry> customEntries = new ArrayList<>();

    public static class CustomEntry {
        public String blockId;
        /** "AXE", "PICKAXE" or "SHOVEL". */
        public String toolType;
        public int count;
    }

    public static void load() {
        try {
            // A missing file keeps the current values.
            if (Files.exists(CONFIG_FILE))
                deserializeAllSettings(Files.readString(CONFIG_FILE), true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, serializeAllSettings());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String serializeAllSettings() {
        return GSON.toJson(new ModConfig());
    }

    public static void deserializeAllSettings(String data, boolean includeDifficultySync) {
        // The flag is kept so that, when includeDifficultySync is false, the sync value in data is
        // ignored.
        boolean difficultySync = allowWorldDifficultySync;
        GSON.fromJson(data, ModConfig.class);
        if (!includeDifficultySync)
            allowWorldDifficultySync = difficultySync;
    }

    public static void clampCustomEntryCounts(Level level) {
        // The cap is 64 divided by the multiplier. On hard with sync on that gives 21, so a count
        // of 100 becomes 21; counts below 1 become 1.
        int cap = 64 / getCustomBlockDurabilityMultiplier(level);
        for (CustomEntry entry : customEntries)
            entry.count = Math.max(1, Math.min(entry.count, cap));
    }

    public static int getCustomBlockDurabilityMultiplier(Level level) {
        // Peaceful and easy give 1, normal gives 2 and hard gives 3.
        return allowWorldDifficultySync ? Math.max(1, level.getDifficulty().ordinal()) : 1;
    }
}
