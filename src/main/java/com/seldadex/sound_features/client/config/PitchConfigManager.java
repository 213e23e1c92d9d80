package com.seldadex.sound_features.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads, saves, and caches the mod's configuration file.
 */
public final class PitchConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("sound_features");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FMLPaths.CONFIGDIR.get().resolve("sound_features.json");

    /**
     * Holds defaults until load() runs.
     */
    private static PitchSettings current = new PitchSettings();

    private PitchConfigManager() {
    }

    public static PitchSettings current() {
        return current;
    }

    /**
     * Stores the given object without copying, so later edits to it take effect immediately;
     * save() stores a copy instead.
     */
    public static void preview(PitchSettings settings) {
        current = settings;
    }

    public static void load() {
        PitchSettings loaded = new PitchSettings();
        // A missing file leaves every value at its default.
        if (Files.exists(PATH)) {
            try {
                // A parse or type error is logged, and the values read before it are kept;
                // everything after it stays at defaults.
                JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(PATH), StandardCharsets.UTF_8)).getAsJsonObject();
                if (root.has("master")) {
                    loaded.setMaster(root.get("master").getAsDouble());
                }
                if (root.has("minimumPitch")) {
                    loaded.setMinimumPitch(root.get("minimumPitch").getAsDouble());
                }
                if (root.has("maximumPitch")) {
                    loaded.setMaximumPitch(root.get("maximumPitch").getAsDouble());
                    // Reapplied because setMinimumPitch caps at the current maximum. With min 3
                    // and max 4 in the file, the first pass caps min at the default 2.0, and this
                    // pass restores 3.
                    if (root.has("minimumPitch")) loaded.setMinimumPitch(root.get("minimumPitch").getAsDouble());
                }
                JsonObject categories = root.has("categories") ? root.getAsJsonObject("categories") : new JsonObject();
                JsonObject ranges = root.has("ranges") ? root.getAsJsonObject("ranges") : new JsonObject();
                for (SoundCategory source : SoundCategory.values()) {
                    JsonElement value = categories.get(source.func_187948_a());
                    // A "master" entry under categories is ignored; the master multiplier comes
                    // only from the top-level "master" key.
                    if (source != SoundCategory.MASTER && value != null) {
                        loaded.set(source, value.getAsDouble());
                    }
                    // A range for MASTER sets the global range, so it overrides the top-level
                    // minimumPitch and maximumPitch read above.
                    if (ranges.has(source.func_187948_a())) {
                        JsonObject range = ranges.getAsJsonObject(source.func_187948_a());
                        if (range.has("minimum")) loaded.setMinimumPitch(source, range.get("minimum").getAsDouble());
                        if (range.has("maximum")) loaded.setMaximumPitch(source, range.get("maximum").getAsDouble());
                        if (range.has("minimum")) loaded.setMinimumPitch(source, range.get("minimum").getAsDouble());
                    }
                }
            } catch (Exception exception) {
                LOGGER.warn("Could not read {}; defaults will be used", PATH, exception);
            }
        }
        current = loaded;
    }

    public static void save(PitchSettings settings) {
        // Copied so that later edits to the caller's object do not change the active settings.
        current = settings.copy();
        JsonObject root = new JsonObject();
        root.addProperty("master", current.getMaster());
        root.addProperty("minimumPitch", current.getMinimumPitch());
        root.addProperty("maximumPitch", current.getMaximumPitch());
        JsonObject categories = new JsonObject();
        for (SoundCategory source : SoundCategory.values()) {
            if (source != SoundCategory.MASTER) {
                categories.addProperty(source.func_187948_a(), current.get(source));
            }
        }
        root.add("categories", categories);
        JsonObject ranges = new JsonObject();
        for (SoundCategory source : SoundCategory.values()) {
            JsonObject range = new JsonObject();
            // The MASTER entry repeats the global range, so on load it overwrites the top-level
            // values with the same numbers.
            range.addProperty("minimum", current.getMinimumPitch(source));
            range.addProperty("maximum", current.getMaximumPitch(source));
            ranges.add(source.func_187948_a(), range);
        }
        root.add("ranges", ranges);
        // A failed write is only logged; the in-memory settings are already updated.
        try {
            Files.createDirectories(PATH.getParent());
            Files.write(PATH, GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException exception) {
            LOGGER.error("Could not save {}", PATH, exception);
        }
    }
}
