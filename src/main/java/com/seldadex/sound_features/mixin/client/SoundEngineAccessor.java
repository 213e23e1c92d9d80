/*
 * Mixin accessor that gives other code read access to SoundEngine's private map from each playing
 * sound to the channel entry that plays it.
 */
package com.seldadex.sound_features.mixin.client;

import java.util.Map;

import net.minecraft.client.audio.ChannelManager;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the sound engine's playing sounds and their channels.
 */
@Mixin(SoundEngine.class)
public interface SoundEngineAccessor {
    @Accessor("field_217942_m")
    Map<ISound, ChannelManager.Entry> soundFeatures$getInstanceToChannel();
}
