/*
 * Slider whose 0..1 position maps exponentially onto a pitch: position p gives PitchSettings.MIN
 * times 256^p, so equal movement multiplies the pitch by the same factor. func_230972_a_ hands the
 * mapped pitch to the consumer, and func_230979_b_ labels the slider with the formatted pitch.
 * setPitch moves the slider and relabels it without calling the consumer itself.
 */
package com.seldadex.sound_features.client.gui;

import com.seldadex.sound_features.client.config.PitchSettings;

import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.widget.AbstractSlider;
import net.minecraft.util.text.StringTextComponent;

public final class LogarithmicPitchSlider extends AbstractSlider {
    private final DoubleConsumer consumer;

    public LogarithmicPitchSlider(int x, int y, int width, int height, double pitch, DoubleConsumer consumer) {
        super(x, y, width, height, StringTextComponent.field_240750_d_, toSlider(pitch));
        this.consumer = consumer;
        func_230979_b_();
    }

    public void setPitch(double pitch) {
        this.field_230683_b_ = toSlider(pitch);
        func_230979_b_();
    }

    @Override
    protected void func_230979_b_() {
        func_238482_a_(new StringTextComponent(PitchTextField.format(toPitch(field_230683_b_))));
    }

    @Override
    protected void func_230972_a_() {
        consumer.accept(toPitch(field_230683_b_));
    }

    public static double toPitch(double slider) {
        return PitchSettings.MIN * Math.pow(256.0D, slider);
    }

    /**
     * Inverse of toPitch after clamping: a pitch of 4*MIN gives log 4 / log 256 = 0.25, and 16*MIN
     * gives 0.5.
     */
    public static double toSlider(double pitch) {
        double clamped = PitchSettings.clamp(pitch);
        return Math.log(clamped / PitchSettings.MIN) / Math.log(256.0D);
    }
}
