// Stand-in for Minecraft 1.16.5's KeyBinding (the host, not rebuilt here).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final List<KeyBinding> BINDINGS = new ArrayList<>();
    private final InputMappings.Input key;
    private int pressTime;

    public KeyBinding(String description, InputMappings.Type type, int keyCode, String category) {
        key = type.func_197944_a(keyCode);
        BINDINGS.add(this);
    }

    /** Host side: one press of that key for its bindings. */
    public static void func_197980_a(InputMappings.Input key) {
        BINDINGS.stream().filter(binding -> binding.key == key).forEach(binding -> binding.pressTime++);
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }
}
