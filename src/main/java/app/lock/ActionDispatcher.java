/*
 * Composable-call wrapper that redraws the size picker: each invocation with a composer calls
 * LockScreens.sizePicker with the stored code and callback.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;

public final class ActionDispatcher implements Function2 {
    public final int code;
    public final Function1 callback;
    public final int flags;

    public ActionDispatcher(int code, int flags, Function1 callback) {
        this.code = code;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags; the incoming int is only
        // unboxed.
        LockScreens.sizePicker(code, callback, composer, ComposerKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
