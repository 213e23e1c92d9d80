/*
 * Client setup loads the pitch settings, registers a settings key that defaults to P, and listens
 * to tick and chat events. A typed /soundfeatures is swallowed by the chat handler, which only
 * sets a flag. The end-of-tick handler then opens the pitch settings screen. Each tick it also
 * adds a bare soundfeatures literal to the connection's command dispatcher whenever that
 * dispatcher is a different instance from the last one handled.
 */
package com.seldadex.sound_features.client;

import com.seldadex.sound_features.client.config.PitchConfigManager;
import com.seldadex.sound_features.client.gui.PitchSettingsScreen;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.command.ISuggestionProvider;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

/**
 * Wires up client-only features: the settings key binding and the /soundfeatures command.
 */
public final class Sound_featuresClient {
    private static final KeyBinding SETTINGS_KEY = new KeyBinding(
            "key.sound_features.settings", InputMappings.Type.KEYSYM, GLFW.GLFW_KEY_P,
            "category.sound_features");
    /**
     * Compared by identity, so the literal is added once per dispatcher instance.
     */
    private static CommandDispatcher<ISuggestionProvider> registeredDispatcher;
    /**
     * Set by the chat handler and cleared when the screen opens at the next tick end.
     */
    private static boolean openSettingsRequested;

    private Sound_featuresClient() {
    }

    public static void initialize() {
        PitchConfigManager.load();
        ClientRegistry.registerKeyBinding(SETTINGS_KEY);
        MinecraftForge.EVENT_BUS.addListener(Sound_featuresClient::clientTick);
        MinecraftForge.EVENT_BUS.addListener(Sound_featuresClient::clientChat);
    }

    private static void clientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the body runs once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft client = Minecraft.func_71410_x();
        ClientPlayNetHandler connection = client.func_147114_u();
        if (connection != null && connection.func_195515_i() != registeredDispatcher) {
            registeredDispatcher = connection.func_195515_i();
            // The literal only returns 1, because opening the screen is left to the chat handler's
            // flag.
            registeredDispatcher.register(LiteralArgumentBuilder.<ISuggestionProvider>literal("soundfeatures")
                    .executes(context -> 1));
        }
        if (openSettingsRequested) {
            openSettingsRequested = false;
            client.func_147108_a(new PitchSettingsScreen(client.field_71462_r));
        }
        // Drains every queued press of the key, so several presses in one tick each set a new
        // screen.
        while (SETTINGS_KEY.func_151468_f()) {
            client.func_147108_a(new PitchSettingsScreen(client.field_71462_r));
        }
    }

    private static void clientChat(ClientChatEvent event) {
        // Trimmed and case-insensitive, so " /SoundFeatures " matches but "/soundfeatures x" does
        // not.
        if (!"/soundfeatures".equalsIgnoreCase(event.getMessage().trim())) {
            return;
        }
        // Canceling stops the message from being sent, and the screen opens on the next END tick.
        event.setCanceled(true);
        openSettingsRequested = true;
    }
}
