/*
 * Text field for pitch values, with static helpers that turn typed text into a pitch and a pitch
 * back into text. format writes Locale.ROOT decimals with a trailing x, which parse strips again,
 * so formatted values can be read back.
 */
package com.seldadex.sound_features.client.gui;

import com.seldadex.sound_features.client.config.PitchSettings;

import java.util.Locale;
import java.util.OptionalDouble;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.util.text.TranslationTextComponent;

public final class PitchTextField extends TextFieldWidget {
    public PitchTextField(FontRenderer font, int x, int y, int width, int height) {
        super(font, x, y, width, height, new TranslationTextComponent("sound_features.pitch_value"));
        func_146203_f(12);
    }

    public static OptionalDouble parse(String input) {
        // Case and surrounding spaces are ignored, and one trailing x is optional, so "1.5X "
        // reads as 1.5.
        String text = input.trim().toLowerCase(Locale.ROOT);
        if (text.endsWith("x")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        try {
            // A slash means a fraction split at the first slash: "3/2" gives 1.5, while "1/2/3"
            // fails because "2/3" is not a number.
            int slash = text.indexOf('/');
            double value = slash >= 0
                    ? Double.parseDouble(text.substring(0, slash).trim())
                            / Double.parseDouble(text.substring(slash + 1).trim())
                    : Double.parseDouble(text);
            // Anything outside MIN..MAX is rejected, as are non-finite results such as 1/0 or 0/0.
            return Double.isFinite(value)
                    && value >= PitchSettings.MIN
                    && value <= PitchSettings.MAX
                    ? OptionalDouble.of(value)
                    : OptionalDouble.empty();
        } catch (NumberFormatException ignored) {
            return OptionalDouble.empty();
        }
    }

    public static String format(double value) {
        // Values below 0.1 get four decimals so small pitches keep their precision: 0.05 becomes
        // "0.0500x" and 1.5 becomes "1.500x".
        return String.format(Locale.ROOT, value < 0.1D ? "%.4fx" : "%.3fx", value);
    }
}
