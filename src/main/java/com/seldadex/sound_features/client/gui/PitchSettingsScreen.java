/*
 * Screen for editing per-category pitch multipliers and pitch ranges, shown as two tabs over one
 * working copy of the settings. Every edit is previewed live through PitchConfigManager and
 * followed by an ActiveSoundUpdater refresh. Done saves the working copy; closing any other way
 * previews the untouched original again. Rows for both tabs are built up front. layoutRows places
 * them by the scroll offset and shows only the active tab's rows that fit, and a wheel or a
 * draggable bar on the left drives that offset.
 */
package com.seldadex.sound_features.client.gui;

import com.seldadex.sound_features.client.audio.ActiveSoundUpdater;
import com.seldadex.sound_features.client.config.PitchConfigManager;
import com.seldadex.sound_features.client.config.PitchSettings;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TranslationTextComponent;

public final class PitchSettingsScreen extends Screen {
    private static final int ROW_HEIGHT = 24;
    private static final int RANGE_ROW_HEIGHT = 48;
    private final Screen parent;
    /**
     * Snapshot taken when the screen opens, used to undo the live preview when the screen closes
     * without saving.
     */
    private final PitchSettings original;
    private final PitchSettings working;
    private final List<CategoryPitchRow> rows = new ArrayList<>();
    private final List<PitchRangeRow> rangeRows = new ArrayList<>();
    private int scroll;
    private boolean rangeTab;
    /**
     * Set by done, so the close handler knows not to restore the original after saving.
     */
    private boolean committed;
    private boolean draggingScrollBar;
    private Button multiplierTabButton;
    private Button rangeTabButton;

    public PitchSettingsScreen(Screen parent) {
        super(new TranslationTextComponent("sound_features.settings.title"));
        this.parent = parent;
        original = PitchConfigManager.current().copy();
        working = original.copy();
    }

    @Override
    protected void func_231160_c_() {
        // init can run more than once (Reset All calls it again), so both row lists are emptied
        // before they are rebuilt.
        rows.clear();
        for (SoundCategory source : SoundCategory.values()) {
            CategoryPitchRow row = new CategoryPitchRow(field_230712_o_, source, working, this::settingChanged);
            rows.add(row);
            row.widgets().forEach(this::func_230480_a_);
        }
        rangeRows.clear();
        for (SoundCategory source : SoundCategory.values()) {
            rangeRows.add(new PitchRangeRow(field_230712_o_, source, working, this::rangeChanged));
        }
        // Widgets for both tabs are registered at once; layoutRows decides which are shown.
        rangeRows.forEach(row -> row.widgets().forEach(this::func_230480_a_));
        multiplierTabButton = func_230480_a_(new Button(field_230708_k_ / 2 - 112, 28, 110, 20,
                new TranslationTextComponent("sound_features.tab.multiplier"), button -> selectTab(false)));
        rangeTabButton = func_230480_a_(new Button(field_230708_k_ / 2 + 2, 28, 110, 20,
                new TranslationTextComponent("sound_features.tab.range"), button -> selectTab(true)));
        int buttonY = field_230709_l_ - 28;
        func_230480_a_(new Button(field_230708_k_ / 2 - 154, buttonY, 100, 20,
                new TranslationTextComponent("sound_features.reset_all"), button -> {
            // Reset All updates the preview and playing sounds, then clears both widget
            // collections and rebuilds, so the new rows read the reset values instead of being
            // added on top of the old ones.
            working.resetAll();
            PitchConfigManager.preview(working);
            ActiveSoundUpdater.refreshAll();
            field_230710_m_.clear();
            field_230705_e_.clear();
            func_231160_c_();
        }));
        func_230480_a_(new Button(field_230708_k_ / 2 - 50, buttonY, 100, 20, DialogTexts.field_240633_d_,
                button -> func_231175_as__()));
        func_230480_a_(new Button(field_230708_k_ / 2 + 54, buttonY, 100, 20, DialogTexts.field_240632_c_,
                button -> done()));
        layoutRows();
    }

    private void rangeChanged() {
        PitchConfigManager.preview(working);
        ActiveSoundUpdater.refreshAll();
    }

    private void selectTab(boolean showRange) {
        rangeTab = showRange;
        scroll = 0;
        layoutRows();
    }

    /**
     * A MASTER change affects every sound, so everything is refreshed; any other category
     * refreshes only its own sounds.
     */
    private void settingChanged(SoundCategory source) {
        PitchConfigManager.preview(working);
        if (source == SoundCategory.MASTER) {
            ActiveSoundUpdater.refreshAll();
        } else {
            ActiveSoundUpdater.refreshCategory(source);
        }
    }

    private void done() {
        committed = true;
        PitchConfigManager.save(working);
        field_230706_i_.func_147108_a(parent);
    }

    @Override
    public void func_231175_as__() {
        // Without Done, the preview goes back to the snapshot taken in the constructor and all
        // sounds are refreshed to match.
        if (!committed) {
            PitchConfigManager.preview(original);
            ActiveSoundUpdater.refreshAll();
        }
        field_230706_i_.func_147108_a(parent);
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double amount) {
        int visibleRows = visibleRows();
        int rowCount = rangeTab ? rangeRows.size() : rows.size();
        // Each wheel event moves one row against the sign of amount, clamped to
        // 0..rowCount-visibleRows. If nothing changes, the event is passed on to super.
        int next = Math.max(0, Math.min(Math.max(0, rowCount - visibleRows), scroll - (int) Math.signum(amount)));
        if (next != scroll) {
            scroll = next;
            layoutRows();
            return true;
        }
        return super.func_231043_a_(mouseX, mouseY, amount);
    }

    private int visibleRows() {
        // Usable height is the screen height minus 100. At height 240 that fits 140/24 = 5
        // multiplier rows or 140/48 = 2 range rows, and never fewer than 1.
        return Math.max(1, (field_230709_l_ - 100) / (rangeTab ? RANGE_ROW_HEIGHT : ROW_HEIGHT));
    }

    private int maxScroll() {
        return Math.max(0, (rangeTab ? rangeRows.size() : rows.size()) - visibleRows());
    }

    private int scrollBarX() {
        // Eight pixels left of the content column, never left of x=2. At width 480 the content
        // starts at 20, so the bar is at 12.
        return Math.max(2, (field_230708_k_ - Math.min(440, field_230708_k_ - 24)) / 2 - 8);
    }

    private int scrollTrackHeight() {
        return Math.max(1, field_230709_l_ - 88);
    }

    private int scrollThumbHeight() {
        int count = rangeTab ? rangeRows.size() : rows.size();
        // The thumb is proportional to the visible share of the rows but never shorter than 12
        // pixels.
        return Math.max(12, scrollTrackHeight() * visibleRows() / Math.max(1, count));
    }

    private int scrollThumbY() {
        int span = scrollTrackHeight() - scrollThumbHeight();
        // The track starts at y=54 and ends at height-34, and the thumb moves over the track
        // length minus its own height.
        return 54 + (maxScroll() == 0 ? 0 : span * scroll / maxScroll());
    }

    private void scrollFromMouse(double mouseY) {
        int span = scrollTrackHeight() - scrollThumbHeight();
        // The mouse is treated as the thumb's middle. With track 152, 10 rows and 5 visible, the
        // thumb is 76 and the span 76, so y=130 gives ratio 0.5 and scroll round(2.5) = 3.
        double ratio = span <= 0 ? 0.0D : (mouseY - 54.0D - scrollThumbHeight() / 2.0D) / span;
        scroll = (int) Math.round(Math.max(0.0D, Math.min(1.0D, ratio)) * maxScroll());
        layoutRows();
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // Only a left click within the thin bar and its track starts a drag, and only when there
        // is something to scroll.
        if (button == 0 && maxScroll() > 0 && mouseX >= scrollBarX() && mouseX <= scrollBarX() + 4
                && mouseY >= 54.0D && mouseY <= field_230709_l_ - 34) {
            draggingScrollBar = true;
            scrollFromMouse(mouseY);
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0 && draggingScrollBar) {
            scrollFromMouse(mouseY);
            return true;
        }
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        // Any button release ends a drag before the event goes on to super.
        draggingScrollBar = false;
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    private void layoutRows() {
        int totalWidth = Math.min(440, field_230708_k_ - 24);
        int left = (field_230708_k_ - totalWidth) / 2;
        int visibleRows = visibleRows();
        // Rows above or below the window still get positions but are hidden; a row's visual index
        // is its index minus scroll.
        for (int i = 0; i < rows.size(); i++) {
            int visualIndex = i - scroll;
            rows.get(i).layout(left, 54 + visualIndex * ROW_HEIGHT, totalWidth,
                    !rangeTab && visualIndex >= 0 && visualIndex < visibleRows);
        }
        for (int i = 0; i < rangeRows.size(); i++) {
            int visualIndex = i - scroll;
            rangeRows.get(i).layout(left, 54 + visualIndex * RANGE_ROW_HEIGHT, totalWidth,
                    rangeTab && visualIndex >= 0 && visualIndex < visibleRows);
        }
        // The active tab's button gets this flag false and the other tab's button true.
        multiplierTabButton.field_230693_o_ = rangeTab;
        rangeTabButton.field_230693_o_ = !rangeTab;
    }

    private void renderScrollBar(MatrixStack graphics) {
        if (maxScroll() == 0) {
            return;
        }
        int x = scrollBarX();
        func_238467_a_(graphics, x, 54, x + 3, field_230709_l_ - 34, 0x55333333);
        func_238467_a_(graphics, x, scrollThumbY(), x + 3, scrollThumbY() + scrollThumbHeight(),
                draggingScrollBar ? 0xFFFFFFFF : 0xFFAAAAAA);
    }

    @Override
    public void func_230430_a_(MatrixStack graphics, int mouseX, int mouseY, float delta) {
        func_230446_a_(graphics);
        func_238472_a_(graphics, field_230712_o_, field_230704_d_, field_230708_k_ / 2, 10, 0xFFFFFF);
        int left = (field_230708_k_ - Math.min(440, field_230708_k_ - 24)) / 2;
        rows.forEach(row -> row.renderLabel(graphics, field_230712_o_, left));
        rangeRows.forEach(row -> row.renderLabels(graphics, field_230712_o_, left));
        renderScrollBar(graphics);
        // Widgets are drawn by super after the labels and scroll bar.
        super.func_230430_a_(graphics, mouseX, mouseY, delta);
    }
}
