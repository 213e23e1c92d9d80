/*
 * Multiplies a sound's pitch by the master and category factors from the current settings, then
 * clamps the result to the configured output range.
 */
package com.seldadex.sound_features.client.audio;

import com.seldadex.sound_features.client.config.PitchConfigManager;
import com.seldadex.sound_features.client.config.PitchSettings;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.SoundCategory;

/**
 * Calculates the final pitch for a sound instance.
 */
public final class PitchCalculator {
    private PitchCalculator() {
    }

    public static float calculate(ISound sound, float sourcePitch) {
        PitchSettings settings = PitchConfigManager.current();
        double master = settings.getMaster();
        // MASTER-category sounds take only the master factor, so it isn't applied twice.
        double category = sound.func_184365_d() == SoundCategory.MASTER
                ? 1.0D : settings.get(sound.func_184365_d());
        double adjustedPitch = sourcePitch;
        // Example: pitch 1.0 with master 2.0 and category 1.5 gives 3.0, which default ranges
        // clamp to 2.0.
        if (master != 1.0D || category != 1.0D) {
            adjustedPitch *= master * category;
        }
        return (float) settings.clampOutput(sound.func_184365_d(), adjustedPitch);
    }
}
