// Stand-in for Minecraft 1.16.5's SoundSource, one sound channel (the host, not rebuilt here): nothing is heard.
package net.minecraft.client.audio;

public class SoundSource {
    private float pitch;

    public void func_216422_a(float pitch) {
        this.pitch = pitch;
    }

    /** Host side: what the channel's pitch now is. */
    public float getPitch() {
        return pitch;
    }
}
