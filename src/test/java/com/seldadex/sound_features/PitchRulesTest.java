/*
 * Checks the pitch rules one at a time with no screen open and no sound playing. Most tests build
 * a fresh PitchSettings or call a static parser or slider mapping, then compare exact results. The
 * round-trip test alone goes through PitchConfigManager and the config file on disk, and it writes
 * defaults back when it ends.
 */
package com.seldadex.sound_features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.seldadex.sound_features.client.config.PitchConfigManager;
import com.seldadex.sound_features.client.config.PitchSettings;
import com.seldadex.sound_features.client.gui.LogarithmicPitchSlider;
import com.seldadex.sound_features.client.gui.PitchTextField;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: clamping, ranges, parsing, the slider's mapping and the config round trip.
 */
class PitchRulesTest {
    @Test
    void settingsClampValuesAndKeepTheLowestUnderTheHighest() {
        PitchSettings settings = new PitchSettings();
        // 100 lies above the allowed range and is held at MAX. NaN is not clamped to either end;
        // it falls back to the default of 1.0.
        settings.set(SoundCategory.MUSIC, 100.0D);
        assertEquals(PitchSettings.MAX, settings.get(SoundCategory.MUSIC));
        settings.set(SoundCategory.MUSIC, Double.NaN);
        assertEquals(1.0D, settings.get(SoundCategory.MUSIC));
        // A global highest of 0.25 is raised to VANILLA_MIN, so the highest can't drop below the
        // vanilla lowest.
        settings.setMaximumPitch(0.25D);
        assertEquals(PitchSettings.VANILLA_MIN, settings.getMaximumPitch());
        // With Music's highest at 2, asking for a lowest of 3 leaves the lowest at 2, the highest,
        // rather than moving the highest up.
        settings.setMaximumPitch(SoundCategory.MUSIC, 2.0D);
        settings.setMinimumPitch(SoundCategory.MUSIC, 3.0D);
        assertEquals(2.0D, settings.getMinimumPitch(SoundCategory.MUSIC));
    }

    @Test
    void crossedRangesClampBelowToTheCategoryLowestAndAboveToTheGlobalHighest() {
        PitchSettings settings = new PitchSettings();
        // Music's lowest of 3 sits above the default global highest, so the ranges cross. An
        // output of 1.0 is raised to that lowest, 3, while 3.5 is cut to VANILLA_MAX, so the
        // global highest wins on that side.
        settings.setMinimumPitch(SoundCategory.MUSIC, 3.0D);
        assertEquals(3.0D, settings.clampOutput(SoundCategory.MUSIC, 1.0D));
        assertEquals(PitchSettings.VANILLA_MAX, settings.clampOutput(SoundCategory.MUSIC, 3.5D));
    }

    @Test
    void textFieldTakesDecimalsFractionsAndTimesAndRejectsTheRest() {
        // Fractions may have spaces around the slash, and the x suffix may be upper case. The
        // rejected list covers empty input, a word, division by zero, and 0.05 and 17, which lie
        // outside one sixteenth to sixteen; each input is its own failure message.
        assertEquals(1.5D, PitchTextField.parse("1.5").getAsDouble());
        assertEquals(1.5D, PitchTextField.parse(" 3 / 2 ").getAsDouble());
        assertEquals(2.0D, PitchTextField.parse("2X").getAsDouble());
        for (String rejected : new String[] {"", "loud", "1/0", "0.05", "17"}) {
            assertFalse(PitchTextField.parse(rejected).isPresent(), rejected);
        }
    }

    @Test
    void sliderMapsLogarithmicallyFromOneSixteenthToSixteen() {
        // Slider position 0 maps to MIN and 1 to MAX. A pitch of 100, past MAX, maps back to 1,
        // the slider's end, instead of beyond it.
        assertEquals(PitchSettings.MIN, LogarithmicPitchSlider.toPitch(0.0D), 1e-12D);
        assertEquals(PitchSettings.MAX, LogarithmicPitchSlider.toPitch(1.0D), 1e-12D);
        assertEquals(1.0D, LogarithmicPitchSlider.toSlider(100.0D), 1e-12D);
    }

    @Test
    void savedSettingsLoadBackAsTheyWere() throws IOException {
        PitchSettings settings = new PitchSettings();
        // The global highest is raised to 4 before the lowest is set to 3, so the lowest stays
        // under the highest instead of being held down to it.
        settings.setMaximumPitch(4.0D);
        settings.setMinimumPitch(3.0D);
        settings.set(SoundCategory.MUSIC, 0.25D);
        settings.setMaximumPitch(SoundCategory.BLOCKS, 0.5D);
        PitchConfigManager.save(settings);
        PitchConfigManager.load();
        PitchSettings loaded = PitchConfigManager.current();
        assertEquals(3.0D, loaded.getMinimumPitch());
        assertEquals(4.0D, loaded.getMaximumPitch());
        assertEquals(0.25D, loaded.get(SoundCategory.MUSIC));
        assertEquals(0.5D, loaded.getMaximumPitch(SoundCategory.BLOCKS));
        // PitchConfigManager is expected to read and write this file in the FML config folder.
        Path file = FMLPaths.CONFIGDIR.get().resolve("sound_features.json");
        // Two hand-written layouts must each load a global lowest of 3: top-level minimumPitch and
        // maximumPitch keys, or a ranges object with a master entry. The JSON text is the failure
        // message.
        for (String saved : new String[] {"{\"minimumPitch\": 3, \"maximumPitch\": 8}",
                "{\"ranges\": {\"master\": {\"minimum\": 3, \"maximum\": 8}}}"}) {
            Files.write(file, saved.getBytes(StandardCharsets.UTF_8));
            PitchConfigManager.load();
            assertEquals(3.0D, PitchConfigManager.current().getMinimumPitch(), saved);
        }
        // Writes defaults back so a later run or test does not start from these values.
        PitchConfigManager.save(new PitchSettings());
    }
}
