// Stand-in for Minecraft 1.16.5's InputMappings (the host, not rebuilt here).
package net.minecraft.client.util;

import java.util.HashMap;
import java.util.Map;

public class InputMappings {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Input> inputs = new HashMap<>();

        /** Host side: the one input of this type and code. */
        public Input func_197944_a(int keyCode) {
            return inputs.computeIfAbsent(keyCode, code -> new Input());
        }
    }

    public static final class Input {
        private Input() {
        }
    }
}
