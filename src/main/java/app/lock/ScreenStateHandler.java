/*
 * Composable-call wrapper that redraws the PIN step screen: it passes the stored step, wallet id,
 * PIN code, success and cancel callbacks and biometric switch straight to LockScreens.PinStep.
 */
package app.lock;

import kotlin.Unit;
import functions.ActionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;

public final class ScreenStateHandler implements Function2 {
    public final UnlockStep step;
    public final String walletId;
    public final String pinCode;
    public final Function1 onSuccess;
    public final ActionCallback onCancel;
    public final boolean biometricsAllowed;
    public final int flags;

    public ScreenStateHandler(UnlockStep step, String walletId, String pinCode, Function1 onSuccess, ActionCallback onCancel, boolean biometricsAllowed, int flags) {
        this.step = step;
        this.walletId = walletId;
        this.pinCode = pinCode;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        this.biometricsAllowed = biometricsAllowed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Recomposition uses the flags captured at construction with bit 0 set; the incoming int
        // is unboxed but not passed on.
        LockScreens.PinStep(step, walletId, pinCode, onSuccess, onCancel, biometricsAllowed, composer, ComposerKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
