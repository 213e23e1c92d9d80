// Stand-in for Mixin's CallbackInfoReturnable (not rebuilt here): nothing weaves here, so nothing calls it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    public void setReturnValue(R returnValue) {
    }
}
