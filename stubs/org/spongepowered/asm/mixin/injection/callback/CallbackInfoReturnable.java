// Stand-in for Mixin's CallbackInfoReturnable (not rebuilt here): what a cancellable injection returns.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private R returnValue;

    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
    }
}
