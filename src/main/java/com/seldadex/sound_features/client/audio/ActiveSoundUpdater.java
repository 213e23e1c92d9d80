/*
 * Re-applies computed pitch to sounds that are already playing, either all of them or one
 * category's. The work is posted to the client's executor. There it reads the sound engine's map
 * of playing sounds through accessor interfaces and pushes each recalculated pitch to that sound's
 * channel.
 */
package com.seldadex.sound_features.client.audio;

import com.seldadex.sound_features.mixin.client.SoundEngineAccessor;
import com.seldadex.sound_features.mixin.client.SoundManagerAccessor;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ChannelManager;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundEngine;
import net.minecraft.util.SoundCategory;

/**
 * Applies pitch changes to sounds that are already playing.
 */
public final class ActiveSoundUpdater {
    private ActiveSoundUpdater() {
    }

    public static void refreshAll() {
        // A null filter matches every playing sound.
        refresh(null);
    }

    public static void refreshCategory(SoundCategory source) {
        refresh(source);
    }

    private static void refresh(SoundCategory filter) {
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.execute(() -> {
            SoundEngine engine = ((SoundManagerAccessor) minecraft.func_147118_V()).soundFeatures$getSoundEngine();
            Map<ISound, ChannelManager.Entry> active = ((SoundEngineAccessor) engine).soundFeatures$getInstanceToChannel();
            active.forEach((sound, handle) -> {
                // A MASTER filter also matches every sound, since PitchCalculator applies the
                // master factor to all categories.
                if (filter == null
                        || sound.func_184365_d() == filter
                        || filter == SoundCategory.MASTER) {
                    // Starts from the sound's own pitch, not the channel's current one, so
                    // repeated refreshes don't compound multipliers.
                    float pitch = PitchCalculator.calculate(sound, sound.func_147655_f());
                    handle.func_217888_a(channel -> channel.func_216422_a(pitch));
                }
            });
        });
    }
}
