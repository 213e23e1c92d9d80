/*
 * Mod entry point that, on the client only, hands off to the client initializer so client-only
 * classes aren't loaded on a dedicated server.
 */
package com.seldadex.sound_features;

import com.seldadex.sound_features.client.Sound_featuresClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

/**
 * The sound_features main mod entry point.
 */
@Mod("sound_features")
public final class SoundFeatures {
    public SoundFeatures() {
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> Sound_featuresClient::initialize);
    }
}
