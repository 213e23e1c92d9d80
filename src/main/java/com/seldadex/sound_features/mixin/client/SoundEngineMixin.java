package com.seldadex.sound_features.mixin.client;

import com.seldadex.sound_features.client.audio.PitchCalculator;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives each sound the configured pitch when it starts and on every tick of a ticking sound.
 */
@Mixin(SoundEngine.class)
public abstract class SoundEngineMixin {
    @Inject(method = "func_188772_d", at = @At("HEAD"), cancellable = true)
    private void soundFeatures$getClampedPitch(ISound sound, CallbackInfoReturnable<Float> callback) {
        callback.setReturnValue(PitchCalculator.calculate(sound, sound.func_147655_f()));
    }
}
