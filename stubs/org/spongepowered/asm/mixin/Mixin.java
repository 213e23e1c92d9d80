// Stand-in for Mixin's @Mixin (not rebuilt here): an annotation only; nothing weaves outside the real game.
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Any element can carry this here, while Mixin's own allows only types.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
    Class<?>[] value();
}
