// Stand-in for Minecraft 1.16.5's SoundEngine (the host, not rebuilt here): the game without the mod, since
// nothing weaves the mod's @Inject here; it implements the accessor as Mixin makes the real class do.
package net.minecraft.client.audio;

import com.seldadex.sound_features.mixin.client.SoundEngineAccessor;

import java.util.HashMap;
import java.util.Map;

public class SoundEngine implements SoundEngineAccessor {
    private final Map<ISound, ChannelManager.Entry> field_217942_m = new HashMap<>();

    private float func_188772_d(ISound sound) {
        return Math.max(0.5F, Math.min(2.0F, sound.func_147655_f()));
    }

    /** Host side: plays the sound on a new channel at func_188772_d's pitch. */
    public void func_148611_c(ISound sound) {
        // Every sound gets a channel here, unlike the game's engine, which skips sounds while it
        // is not loaded.
        ChannelManager.Entry entry = new ChannelManager.Entry();
        float pitch = func_188772_d(sound);
        entry.func_217888_a(source -> source.func_216422_a(pitch));
        field_217942_m.put(sound, entry);
    }

    @Override
    public Map<ISound, ChannelManager.Entry> soundFeatures$getInstanceToChannel() {
        return field_217942_m;
    }
}
