// Stand-in for Minecraft 1.16.5's SoundHandler (the host, not rebuilt here): it implements the accessor as
// Mixin makes the real class do.
package net.minecraft.client.audio;

import com.seldadex.sound_features.mixin.client.SoundManagerAccessor;

public class SoundHandler implements SoundManagerAccessor {
    private final SoundEngine field_147694_f = new SoundEngine();

    /** Host side: plays a sound. */
    public void func_147682_a(ISound sound) {
        field_147694_f.func_148611_c(sound);
    }

    @Override
    public SoundEngine soundFeatures$getSoundEngine() {
        return field_147694_f;
    }
}
