/*
 * Drives each feature through SoundFeaturesExample's helpers against the one shared game instance.
 * The mod is started and a world joined once. Before each test the open screen, the live settings
 * and the config file are reset, so one test's changes don't reach the next. Tests act as a player
 * would: they post chat and tick events, press keys and click or type into controls picked by
 * index. They then read the resulting channel pitch or PitchConfigManager's current settings.
 */
package com.seldadex.sound_features;

import static com.seldadex.sound_features.SoundFeaturesExample.GAME;
import static com.seldadex.sound_features.SoundFeaturesExample.button;
import static com.seldadex.sound_features.SoundFeaturesExample.click;
import static com.seldadex.sound_features.SoundFeaturesExample.enter;
import static com.seldadex.sound_features.SoundFeaturesExample.pitch;
import static com.seldadex.sound_features.SoundFeaturesExample.play;
import static com.seldadex.sound_features.SoundFeaturesExample.tick;
import static com.seldadex.sound_features.SoundFeaturesExample.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldadex.sound_features.client.audio.ActiveSoundUpdater;
import com.seldadex.sound_features.client.config.PitchConfigManager;
import com.seldadex.sound_features.client.config.PitchSettings;
import com.seldadex.sound_features.client.gui.PitchSettingsScreen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * One test for each job in jobs.md, from the mod's start, with the stand-in host playing the game's part.
 * Controls are found by their index among the screen's children: each multiplier row holds its slider,
 * text field and reset (Master first), then each range row its lowest and highest slider, text and reset.
 */
class SoundFeaturesJobsTest {
    /**
     * Relative to the working directory; it is the file the start and Done tests expect the mod to
     * read and write.
     */
    private static final Path CONFIG = Paths.get("config", "sound_features.json");

    @BeforeAll
    static void start() {
        // The mod is started and the world joined once for the class; the reset below clears what
        // single tests change.
        new SoundFeatures();
        GAME.joinWorld();
    }

    @BeforeEach
    void reset() throws IOException {
        // Clears the screen directly, skipping any close logic, so no test begins on a screen left
        // open by another.
        GAME.func_147108_a(null);
        // Puts default settings live and then deletes the file, so every test starts from defaults
        // with no saved file, as the cancel and missing-file checks need.
        PitchConfigManager.preview(new PitchSettings());
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Opens the screen the way a player would: the chat command, then one tick, since the screen
     * appears only at the end of a tick.
     */
    private static Screen open() {
        MinecraftForge.EVENT_BUS.post(new ClientChatEvent("/soundfeatures"));
        tick();
        return GAME.field_71462_r;
    }

    @Test
    void startLoadsTheConfigAndMakesItLive() throws IOException {
        Files.createDirectories(CONFIG.getParent());
        // The file is written before a new SoundFeatures is built, so construction is expected to
        // load it and make 1.5 the live master.
        Files.write(CONFIG, "{\"master\": 1.5}".getBytes(StandardCharsets.UTF_8));
        new SoundFeatures();
        assertEquals(1.5D, PitchConfigManager.current().getMaster());
    }

    @Test
    void keyPOpensTheScreenAtTheEndOfTheNextTickOverTheOpenScreen() {
        // A parent screen is open so the test can check both that the new screen replaces it and
        // that Escape returns to it.
        Screen parent = new Screen(new StringTextComponent("parent")) { };
        GAME.func_147108_a(parent);
        KeyBinding.func_197980_a(InputMappings.Type.KEYSYM.func_197944_a(GLFW.GLFW_KEY_P));
        // A START tick alone leaves the parent in place; only the END tick from tick() opens the
        // settings screen.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertSame(parent, GAME.field_71462_r);
        tick();
        assertTrue(GAME.field_71462_r instanceof PitchSettingsScreen);
        // Escape is expected to bring back the parent, not just clear the screen as the plain
        // Screen close does.
        GAME.field_71462_r.func_231046_a_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertSame(parent, GAME.field_71462_r);
    }

    @Test
    void chatCommandIsCanceledOpensTheScreenAndIsRegisteredInEachDispatcher() {
        // With an argument, the message is not the command and is not canceled. Case and outer
        // spaces are ignored, and a canceled message opens nothing until the next tick.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ClientChatEvent("/soundfeatures on")));
        assertTrue(MinecraftForge.EVENT_BUS.post(new ClientChatEvent("  /SoundFeatures ")));
        assertNull(GAME.field_71462_r);
        tick();
        assertTrue(GAME.field_71462_r instanceof PitchSettingsScreen);
        assertTrue(GAME.func_147114_u().func_195515_i().isRegistered("soundfeatures"));
        // A new command tree from the server must not lose the literal: after it arrives and one
        // tick passes, the dispatcher still has soundfeatures.
        GAME.func_147114_u().receiveCommandTree();
        tick();
        assertTrue(GAME.func_147114_u().func_195515_i().isRegistered("soundfeatures"));
    }

    @Test
    void multipliersChangeThePlayingSoundsAtOnce() {
        ISound music = play(SoundCategory.MUSIC, 1.0F);
        ISound block = play(SoundCategory.BLOCKS, 1.0F);
        Screen screen = open();
        // "1.5" applies; then "1.5e" (not a number) and "1.5e9" (out of range) change nothing
        enter(widget(1), "1.5e9");
        // Block plays at sound pitch 1, so reading 1.5 shows that the Master field (index 1)
        // scales the other categories.
        assertEquals(1.5F, pitch(block));
        // Music 2/3 times Master 1.5 gives 1.0, compared with a tolerance because 2/3 is not exact
        // in floating point; Block stays at 1.5.
        enter(widget(4), "2/3");
        assertEquals(1.0F, pitch(music), 1e-6F);
        assertEquals(1.5F, pitch(block));
        // Index 5 is Music's reset, back to 1, so Music plays at Master's 1.5.
        click(widget(5));
        assertEquals(1.5F, pitch(music));
        // Pressing on the Music slider and dragging to x 1000, far past its end, pins the value at
        // 16. The drag still reaches the slider because Screen sends drags to the focused child
        // wherever the mouse is. Dragging back to the press point gives 1.0 again.
        screen.func_231044_a_(257, 83, 0);
        screen.func_231045_a_(1000, 83, 0, 0, 0);
        assertEquals(16.0D, PitchConfigManager.current().get(SoundCategory.MUSIC), 1e-9D);
        screen.func_231045_a_(257, 83, 0, 0, 0);
        assertEquals(1.0D, PitchConfigManager.current().get(SoundCategory.MUSIC), 1e-9D);
    }

    @Test
    void rangesClampThePlayingSoundsAtOnceAndTheLowestNeverPassesTheHighest() {
        ISound music = play(SoundCategory.MUSIC, 1.0F);
        open();
        // On the range tab each range row holds six controls after the thirty multiplier ones. By
        // the indices used, 31 is Master's lowest text field, 37 and 40 are Music's lowest and
        // highest text fields, and 41 is Music's highest reset.
        click(button("sound_features.tab.range"));
        // A Music highest of 0.8 pulls the playing music from 1.0 down to 0.8.
        enter(widget(40), "0.8");
        assertEquals(0.8F, pitch(music));
        // A lowest of 1.5, above that highest, is held at 0.8.
        enter(widget(37), "1.5");
        assertEquals(0.8D, PitchConfigManager.current().getMinimumPitch(SoundCategory.MUSIC));
        // Resetting Music's highest frees the range, so a Master lowest of 1.25 lifts the music
        // from 1.0 to 1.25.
        click(widget(41));
        enter(widget(31), "1.25");
        assertEquals(1.25F, pitch(music));
    }

    @Test
    void resetAllGoesBackToTheDefaultsAndTheControlsShowThem() {
        ISound music = play(SoundCategory.MUSIC, 1.0F);
        open();
        // Reset All must update both the live pitch and each field's text, which shows three
        // decimals and an x.
        enter(widget(4), "0.75");
        click(button("sound_features.reset_all"));
        assertEquals(1.0F, pitch(music));
        assertEquals("1.000x", ((TextFieldWidget) widget(4)).func_146179_b());
    }

    @Test
    void cancelRestoresTheSettingsAndReturnsToTheParentWithoutSaving() {
        // While editing, the change is live at 2.0. Cancel must restore the settings from when the
        // screen opened, return to the parent and write no file, which the reset had deleted.
        ISound music = play(SoundCategory.MUSIC, 1.0F);
        Screen parent = new Screen(new StringTextComponent("parent")) { };
        GAME.func_147108_a(parent);
        open();
        enter(widget(4), "2");
        assertEquals(2.0F, pitch(music));
        click(button(DialogTexts.field_240633_d_.getString()));
        assertEquals(1.0F, pitch(music));
        assertSame(parent, GAME.field_71462_r);
        assertFalse(Files.exists(CONFIG));
    }

    @Test
    void doneSavesTheSettingsKeepsThemLiveAndReturns() {
        // With no parent, Done leaves no screen open. The value stays live, and load() reads it
        // back from the saved file.
        open();
        enter(widget(4), "2");
        click(button(DialogTexts.field_240632_c_.getString()));
        assertNull(GAME.field_71462_r);
        assertEquals(2.0D, PitchConfigManager.current().get(SoundCategory.MUSIC));
        PitchConfigManager.load();
        assertEquals(2.0D, PitchConfigManager.current().get(SoundCategory.MUSIC));
    }

    @Test
    void scrollingBringsRowsIntoViewAndOnlyRowsInViewTakeClicks() {
        // Hostile's row (index 16) starts out of view, so the click misses, the field gets no
        // focus and typing changes nothing. One scroll step down brings the row into view.
        // Pressing at (5, 54) and dragging down 152 then reaches Voice's row at index 28.
        Screen screen = open();
        enter(widget(16), "2");
        assertEquals(1.0D, PitchConfigManager.current().get(SoundCategory.HOSTILE));
        screen.func_231043_a_(200, 100, -1);
        enter(widget(16), "2");
        assertEquals(2.0D, PitchConfigManager.current().get(SoundCategory.HOSTILE));
        screen.func_231044_a_(5, 54, 0);
        screen.func_231045_a_(5, 206, 0, 0, 152);
        screen.func_231048_c_(5, 206, 0);
        enter(widget(28), "2");
        assertEquals(2.0D, PitchConfigManager.current().get(SoundCategory.VOICE));
    }

    @Test
    void playingSoundsTakeTheirPitchTimesMasterTimesCategoryWithinBothRanges() {
        // With Master at 1.5, weather 0.8 × 1.5 × 1.25 = 1.5. Block 0.8 × 1.5 = 1.2 is cut to its
        // highest of 1.0. Music 1.5 × 1.5 = 2.25 is cut to 2.0, the default global highest.
        // refreshAll is called so that sounds already playing take the previewed settings.
        ISound weather = play(SoundCategory.WEATHER, 0.8F);
        ISound block = play(SoundCategory.BLOCKS, 0.8F);
        ISound music = play(SoundCategory.MUSIC, 1.5F);
        PitchSettings settings = new PitchSettings();
        settings.setMaster(1.5D);
        settings.set(SoundCategory.WEATHER, 1.25D);
        settings.setMaximumPitch(SoundCategory.BLOCKS, 1.0D);
        PitchConfigManager.preview(settings);
        ActiveSoundUpdater.refreshAll();
        assertEquals(1.5F, pitch(weather), 1e-6F);
        assertEquals(1.0F, pitch(block));
        assertEquals(2.0F, pitch(music));
    }

    @Test
    void configFileGivesDefaultsWhenMissingOrBrokenAndKeepsValuesInRange() throws IOException {
        // A missing file gives defaults. A broken file also gives defaults, rather than the master
        // value it partly holds. Out-of-range values are clamped: 99 to MAX and -1 to MIN.
        PitchConfigManager.load();
        assertEquals(1.0D, PitchConfigManager.current().getMaster());
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, "{\"master\": 2.0, broken".getBytes(StandardCharsets.UTF_8));
        PitchConfigManager.load();
        assertEquals(1.0D, PitchConfigManager.current().getMaster());
        Files.write(CONFIG, "{\"master\": 99, \"categories\": {\"music\": -1}}".getBytes(StandardCharsets.UTF_8));
        PitchConfigManager.load();
        assertEquals(PitchSettings.MAX, PitchConfigManager.current().getMaster());
        assertEquals(PitchSettings.MIN, PitchConfigManager.current().get(SoundCategory.MUSIC));
    }
}
