/*
 * Mixin accessor that reaches the SoundEngine held privately inside SoundHandler, so
 * SoundEngineAccessor can then be used on that engine.
 */
package com.seldadex.sound_features.mixin.client;

import net.minecraft.client.audio.SoundEngine;
import net.minecraft.client.audio.SoundHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the sound handler's sound engine.
 */
@Mixin(SoundHandler.class)
public interface SoundManagerAccessor {
    @Accessor("field_147694_f")
    SoundEngine soundFeatures$getSoundEngine();
}
