/*
 * Builds a two-line row that edits the lowest and highest pitch bound of one sound category. Each
 * bound has its own slider, text field and reset button. A boolean argument picks the bound
 * throughout, so current, store and syncControl route to the minimum or the maximum side of the
 * shared PitchSettings. Each edit is stored, the matching controls are refreshed from the stored
 * value, and the changed callback runs. A syncing flag filters out callbacks caused by those
 * refreshes.
 */
package com.seldadex.sound_features.client.gui;

import com.seldadex.sound_features.client.config.PitchSettings;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;
import java.util.List;
import java.util.OptionalDouble;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public final class PitchRangeRow {
    private final SoundCategory source;
    private final PitchSettings settings;
    private final Runnable changed;
    private final LogarithmicPitchSlider minimumSlider;
    private final LogarithmicPitchSlider maximumSlider;
    private final PitchTextField minimumText;
    private final PitchTextField maximumText;
    private final Button minimumReset;
    private final Button maximumReset;
    /**
     * Set only while syncControl or setFromText write widgets, so callbacks fired meanwhile do not
     * store again.
     */
    private boolean syncing;
    private int y;
    private int labelWidth;

    public PitchRangeRow(FontRenderer font, SoundCategory source, PitchSettings settings, Runnable changed) {
        this.source = source;
        this.settings = settings;
        this.changed = changed;
        this.minimumSlider = new LogarithmicPitchSlider(0, 0, 140, 20, settings.getMinimumPitch(source),
                value -> setFromSlider(true, value));
        this.maximumSlider = new LogarithmicPitchSlider(0, 0, 140, 20, settings.getMaximumPitch(source),
                value -> setFromSlider(false, value));
        this.minimumText = textField(font, true);
        this.maximumText = textField(font, false);
        this.minimumReset = resetButton(true);
        this.maximumReset = resetButton(false);
    }

    private PitchTextField textField(FontRenderer font, boolean minimum) {
        PitchTextField field = new PitchTextField(font, 0, 0, 58, 20);
        field.func_146180_a(PitchTextField.format(current(minimum)));
        field.func_212954_a(text -> setFromText(minimum, text));
        return field;
    }

    private Button resetButton(boolean minimum) {
        // Each reset restores that bound's per-category default from PitchSettings, not a fixed
        // number, and goes through setValue like a slider move.
        return new Button(0, 0, 54, 20, new TranslationTextComponent("sound_features.range.reset"),
                button -> setValue(minimum, minimum
                ? PitchSettings.defaultMinimum(source)
                : PitchSettings.defaultMaximum(source)));
    }

    public List<Widget> widgets() {
        return Arrays.asList(minimumSlider, minimumText, minimumReset, maximumSlider, maximumText, maximumReset);
    }

    public void layout(int left, int y, int totalWidth, boolean visible) {
        this.y = y;
        // Label width is totalWidth/5 held within 72..100. At 440 it is 88, so the controls start
        // at left+160 after the 72-wide bound column.
        this.labelWidth = Math.min(100, Math.max(72, totalWidth / 5));
        int boundWidth = 72;
        int controlLeft = left + labelWidth + boundWidth;
        // At totalWidth 440 the slider is 440-88-72-120 = 160 wide and ends at left+320, just
        // before the text field at right-116.
        int sliderWidth = Math.max(60, totalWidth - labelWidth - boundWidth - 120);
        layoutControl(minimumSlider, minimumText, minimumReset, controlLeft, y, sliderWidth, left + totalWidth);
        // The maximum controls sit 22 pixels below the minimum ones, at the same x positions.
        layoutControl(maximumSlider, maximumText, maximumReset, controlLeft, y + 22, sliderWidth, left + totalWidth);
        widgets().forEach(widget -> {
            widget.field_230693_o_ = visible;
            widget.field_230694_p_ = visible;
        });
    }

    private static void layoutControl(LogarithmicPitchSlider slider, PitchTextField text, Button reset,
            int controlLeft, int y, int sliderWidth, int right) {
        slider.field_230690_l_ = controlLeft;
        slider.field_230691_m_ = y;
        slider.func_230991_b_(sliderWidth);
        // The text field and reset button are anchored to the right edge, so only the slider width
        // changes with the screen size.
        text.func_212952_l(right - 116);
        text.field_230691_m_ = y;
        reset.field_230690_l_ = right - 54;
        reset.field_230691_m_ = y;
    }

    public void renderLabels(MatrixStack graphics, FontRenderer font, int left) {
        // layout gives all six widgets the same flags, so testing the minimum slider decides for
        // the whole row.
        if (!minimumSlider.field_230694_p_) {
            return;
        }
        // The category name is drawn at y+17, between the two control lines at y and y+22.
        font.func_243248_b(graphics, categoryLabel(), left, y + 17, 0xFFFFFF);
        font.func_243248_b(graphics, new TranslationTextComponent("sound_features.range.lowest"),
                left + labelWidth + 50, y + 6, 0xFFFFFF);
        font.func_243248_b(graphics, new TranslationTextComponent("sound_features.range.highest"),
                left + labelWidth + 50, y + 28, 0xFFFFFF);
    }

    private ITextComponent categoryLabel() {
        // MASTER uses a fixed translation key; every other category builds its key from its name.
        return source == SoundCategory.MASTER
                ? new TranslationTextComponent("soundCategory.master")
                : new TranslationTextComponent("soundCategory." + source.func_187948_a());
    }

    private double current(boolean minimum) {
        return minimum ? settings.getMinimumPitch(source) : settings.getMaximumPitch(source);
    }

    private void store(boolean minimum, double value) {
        if (minimum) {
            settings.setMinimumPitch(source, value);
        } else {
            settings.setMaximumPitch(source, value);
        }
    }

    private void setFromSlider(boolean minimum, double value) {
        if (!syncing) {
            setValue(minimum, value);
        }
    }

    private void setFromText(boolean minimum, String text) {
        if (syncing) {
            return;
        }
        OptionalDouble parsed = PitchTextField.parse(text);
        PitchTextField field = minimum ? minimumText : maximumText;
        if (parsed.isPresent()) {
            store(minimum, parsed.getAsDouble());
            syncing = true;
            (minimum ? minimumSlider : maximumSlider).setPitch(current(minimum));
            syncing = false;
            field.func_146193_g(0xE0E0E0);
            changed.run();
        } else {
            field.func_146193_g(0xFF5555);
        }
    }

    private void setValue(boolean minimum, double value) {
        // Store first, so syncControl can display whatever the settings kept, and only then
        // notify.
        store(minimum, value);
        syncControl(minimum);
        changed.run();
    }

    private void syncControl(boolean minimum) {
        syncing = true;
        LogarithmicPitchSlider slider = minimum ? minimumSlider : maximumSlider;
        PitchTextField text = minimum ? minimumText : maximumText;
        slider.setPitch(current(minimum));
        text.func_146180_a(PitchTextField.format(current(minimum)));
        text.func_146193_g(0xE0E0E0);
        syncing = false;
    }
}
