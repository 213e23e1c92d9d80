// Stand-in for Minecraft 1.16.5's Minecraft, the game client (the host, not rebuilt here): one window of
// 854x480 at GUI scale 2, and the game thread is the caller's.
package net.minecraft.client;

import java.util.concurrent.Executor;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.play.ClientPlayNetHandler;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final SoundHandler soundHandler = new SoundHandler();
    private ClientPlayNetHandler connection;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public ClientPlayNetHandler func_147114_u() {
        return connection;
    }

    /** Host side: joins a world, which gives the client a connection. */
    public void joinWorld() {
        connection = new ClientPlayNetHandler();
    }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, 427, 240);
        }
    }
}
