// Stand-in for Mixin's @At (not rebuilt here): an annotation only; nothing weaves outside the real game.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface At {
    String value();
}
