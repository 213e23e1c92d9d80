// Stand-in for Mixin's @Accessor (not rebuilt here): an annotation only; nothing weaves outside the real game.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Accessor {
    String value();
}
