/*
 * Drives the mod end to end as a console program and supplies helpers that the job tests reuse.
 * main starts the mod, joins a world and plays two sounds. It then opens the settings screen
 * through the chat command and the next client tick, types a fraction into the music row and
 * clicks Done, printing channel pitches, the open screen and the saved config file along the way.
 * The helpers work through the sound handler, the event bus, the accessor mixins and the open
 * screen's input methods, so they take the same paths a player's input and the game's sounds take.
 */
package com.seldadex.sound_features;

import com.seldadex.sound_features.mixin.client.SoundEngineAccessor;
import com.seldadex.sound_features.mixin.client.SoundManagerAccessor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundEngine;
import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Plays the game's part: starts the mod, joins a world, plays sounds and sets a pitch through the screen.
 */
public final class SoundFeaturesExample {
    /**
     * The one game instance that every helper here and every job test drives; its open screen and
     * playing sounds carry over between calls.
     */
    static final Minecraft GAME = Minecraft.func_71410_x();

    private SoundFeaturesExample() {
    }

    public static void main(String[] args) throws IOException {
        new SoundFeatures();
        // Joining first gives the client its connection, whose command dispatcher is read below.
        GAME.joinWorld();
        ISound music = play(SoundCategory.MUSIC, 1.0F);
        ISound block = play(SoundCategory.BLOCKS, 0.8F);
        printPitches(music, block);
        // post returns true when a handler canceled the event, so the command never reaches the
        // chat. The screen is not open yet, which this print shows.
        boolean canceled = MinecraftForge.EVENT_BUS.post(new ClientChatEvent("/soundfeatures"));
        System.out.println("chat /soundfeatures canceled: " + canceled + "; screen: " + screenName());
        // The screen opens at the end of a client tick, so one END tick is posted before the
        // screen is looked for again.
        tick();
        System.out.println("/soundfeatures registered: "
                + GAME.func_147114_u().func_195515_i().isRegistered("soundfeatures") + "; screen: " + screenName());
        // Index 4 is the Music row's text field: each row has three controls, and Master's take
        // indices 0 to 2.
        enter(widget(4), "3/2");
        System.out.println("typed 3/2 into the music row; screen: " + screenName());
        printPitches(music, block);
        // Clicking Done closes the screen and saves the file that is read below.
        click(button(DialogTexts.field_240632_c_.getString()));
        System.out.println("clicked Done; screen: " + screenName());
        Path config = Paths.get("config", "sound_features.json").toAbsolutePath();
        System.out.println(config + ":\n" + new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
    }

    /** Plays a sound of that category and pitch through the game's sound handler. */
    static ISound play(SoundCategory category, float pitch) {
        // Fixes the category and the pitch the sound asks for; pitch() later reads back what the
        // engine made of them.
        ISound sound = new ISound() {
            @Override
            public SoundCategory func_184365_d() {
                return category;
            }

            @Override
            public float func_147655_f() {
                return pitch;
            }
        };
        GAME.func_147118_V().func_147682_a(sound);
        return sound;
    }

    /**
     * Reads the pitch the channel was given, through the accessor mixins for the sound manager's
     * engine and the engine's sound-to-channel map. The sound must have been played with play() so
     * that the map holds its channel. The one-element array lets the channel task hand its value
     * out of the lambda.
     */
    static float pitch(ISound sound) {
        SoundEngine engine = ((SoundManagerAccessor) GAME.func_147118_V()).soundFeatures$getSoundEngine();
        float[] pitch = new float[1];
        ((SoundEngineAccessor) engine).soundFeatures$getInstanceToChannel().get(sound)
                .func_217888_a(source -> pitch[0] = source.getPitch());
        return pitch[0];
    }

    /**
     * Posts only the END phase; the key test shows that a START tick alone does not open the
     * screen.
     */
    static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The open screen's control at that index: a row's slider, text field and reset, Master first. */
    static Widget widget(int index) {
        return (Widget) GAME.field_71462_r.func_231039_at__().get(index);
    }

    /**
     * Finds the first control whose message reads exactly key, so a button is named by its text.
     * Throws IllegalStateException when nothing matches.
     */
    static Widget button(String key) {
        return (Widget) GAME.field_71462_r.func_231039_at__().stream()
                .filter(child -> ((Widget) child).func_230458_i_().getString().equals(key))
                .findFirst().orElseThrow(IllegalStateException::new);
    }

    /**
     * Presses and releases five pixels in from the widget's field_230690_l_ and field_230691_m_
     * position, and the screen passes the event to its children.
     */
    static void click(Widget widget) {
        GAME.field_71462_r.func_231044_a_(widget.field_230690_l_ + 5, widget.field_230691_m_ + 5, 0);
        // A press on Done or Cancel can close the screen, and with no screen left there is nothing
        // to release on.
        if (GAME.field_71462_r != null) {
            GAME.field_71462_r.func_231048_c_(widget.field_230690_l_ + 5, widget.field_230691_m_ + 5, 0);
        }
    }

    /** Clicks a text field, empties it with backspace and types the text. */
    static void enter(Widget field, String text) {
        click(field);
        // 259 is GLFW's backspace key. Twelve presses clear a value as long as "1.000x" with room
        // to spare. The characters are then typed one by one, so the field sees each prefix.
        for (int i = 0; i < 12; i++) {
            GAME.field_71462_r.func_231046_a_(259, 0, 0);
        }
        for (char character : text.toCharArray()) {
            GAME.field_71462_r.func_231042_a_(character, 0);
        }
    }

    private static String screenName() {
        return GAME.field_71462_r == null ? "none" : GAME.field_71462_r.getClass().getSimpleName();
    }

    /**
     * The labels give each sound's own pitch so that the printed channel pitch can be compared
     * with it.
     */
    private static void printPitches(ISound music, ISound block) {
        System.out.println("channel pitch: music (sound pitch 1.0) " + pitch(music)
                + ", block (sound pitch 0.8) " + pitch(block));
    }
}
