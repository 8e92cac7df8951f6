/*
 * Composable-call wrapper that redraws one of two list views from the same list: mode 0 renders
 * LockScreens.numberedList, every other mode renders WalletScreens.showList.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.recovery.WalletScreens;
import runtime.Composer;
import runtime.ComposerKt;

import java.util.List;

public final class KeypadHandler implements Function2 {
    public final int mode;
    public final List items;
    /**
     * Passed on as the composer's changed flags, with bit 0 set, not used as a key code.
     */
    public final int keyCode;

    public KeypadHandler(List items, int keyCode, int mode) {
        this.mode = mode;
        this.items = items;
        this.keyCode = keyCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int which = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch(which) {
            case 0:
                int changedFlags = ComposerKt.updateChangedFlags(keyCode | 1);
                LockScreens.numberedList(items, composer, changedFlags);
                return Unit.INSTANCE;
            // Negative modes and any mode above 0 land here.
            default:
                int changed = ComposerKt.updateChangedFlags(keyCode | 1);
                WalletScreens.showList(items, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
