// Stand-in for Minecraft 1.16.5's ChannelManager (the host, not rebuilt here): the sound executor is the caller.
package net.minecraft.client.audio;

import java.util.function.Consumer;

public class ChannelManager {
    public static class Entry {
        private final SoundSource source = new SoundSource();

        public void func_217888_a(Consumer<SoundSource> task) {
            task.accept(source);
        }
    }
}
