// Stand-in for Forge's ClientRegistry (the host, not rebuilt here): it would list the binding in the
// game's controls screen, which nothing shows here; a binding takes presses from its creation, as in the game.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public final class ClientRegistry {
    private ClientRegistry() {
    }

    public static void registerKeyBinding(KeyBinding key) {
    }
}
