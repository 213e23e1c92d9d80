/*
 * Builds one labelled row of controls for a single sound category's pitch multiplier: a
 * logarithmic slider, a text field and a reset button, all backed by one entry of a shared
 * PitchSettings. An edit from any control is written to the settings first. The other controls are
 * then refreshed from the stored value, and the changed callback is told which category moved. A
 * syncing flag makes sure those refreshes are not handled as new user edits.
 */
package com.seldadex.sound_features.client.gui;

import com.seldadex.sound_features.client.config.PitchSettings;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;
import java.util.List;
import java.util.OptionalDouble;
import java.util.function.Consumer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public final class CategoryPitchRow {
    private final SoundCategory source;
    private final PitchSettings settings;
    private final Consumer<SoundCategory> changed;
    private final LogarithmicPitchSlider slider;
    private final PitchTextField textField;
    private final Button reset;
    /**
     * True only while this row is writing its own controls, so callbacks that arrive meanwhile are
     * ignored and an update cannot loop back into settings.
     */
    private boolean syncing;
    private int y;

    public CategoryPitchRow(FontRenderer font, SoundCategory source, PitchSettings settings,
            Consumer<SoundCategory> changed) {
        this.source = source;
        this.settings = settings;
        this.changed = changed;
        this.slider = new LogarithmicPitchSlider(0, 0, 140, 20, settings.get(source), this::setFromSlider);
        this.textField = new PitchTextField(font, 0, 0, 58, 20);
        this.textField.func_146180_a(PitchTextField.format(settings.get(source)));
        this.textField.func_212954_a(this::setFromText);
        // Reset goes through setValue with 1.0, so the settings, slider and text are all rewritten
        // and the callback fires.
        this.reset = new Button(0, 0, 22, 20, new StringTextComponent("\u21ba"), button -> setValue(1.0D));
    }

    public List<Widget> widgets() {
        return Arrays.asList(slider, textField, reset);
    }

    public void layout(int left, int y, int totalWidth, boolean visible) {
        this.y = y;
        // The label column is at least 96 wide. At totalWidth 440 it is 210, which gives a
        // 144-wide slider at left+210, the text field at left+358 and the reset button at
        // left+418, ending at left+440.
        int labelWidth = Math.max(96, totalWidth - 230);
        slider.field_230690_l_ = left + labelWidth;
        slider.field_230691_m_ = y;
        slider.func_230991_b_(Math.max(80, totalWidth - labelWidth - 86));
        textField.func_212952_l(left + totalWidth - 82);
        textField.field_230691_m_ = y;
        reset.field_230690_l_ = left + totalWidth - 22;
        reset.field_230691_m_ = y;
        // All three widgets get the same two flags from visible, so renderLabel only has to test
        // the slider.
        widgets().forEach(widget -> {
            widget.field_230693_o_ = visible;
            widget.field_230694_p_ = visible;
        });
    }

    public void renderLabel(MatrixStack graphics, FontRenderer font, int left) {
        if (slider.field_230694_p_) {
            font.func_243248_b(graphics, label(), left, y + 6, 0xFFFFFF);
        }
    }

    private ITextComponent label() {
        return new TranslationTextComponent("soundCategory." + source.func_187948_a());
    }

    private void setFromSlider(double value) {
        if (!syncing) {
            setValue(value);
        }
    }

    private void setFromText(String text) {
        if (syncing) {
            return;
        }
        // Invalid text leaves the settings and slider untouched; the typed text itself is never
        // rewritten here.
        OptionalDouble parsed = PitchTextField.parse(text);
        if (parsed.isPresent()) {
            settings.set(source, parsed.getAsDouble());
            syncing = true;
            // The slider is set from settings.get, not from the parsed number, so it shows what
            // the settings actually stored.
            slider.setPitch(settings.get(source));
            syncing = false;
            changed.accept(source);
            textField.func_146193_g(0xE0E0E0);
        } else {
            textField.func_146193_g(0xFF5555);
        }
    }

    private void setValue(double value) {
        settings.set(source, value);
        syncing = true;
        slider.setPitch(settings.get(source));
        // Both controls show the read-back value, and the flag is cleared before the callback so
        // later user edits are handled again.
        textField.func_146180_a(PitchTextField.format(settings.get(source)));
        textField.func_146193_g(0xE0E0E0);
        syncing = false;
        changed.accept(source);
    }
}
