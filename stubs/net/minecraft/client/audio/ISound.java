// Stand-in for Minecraft 1.16.5's ISound (the host, not rebuilt here).
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;

public interface ISound {
    SoundCategory func_184365_d();

    float func_147655_f();
}
