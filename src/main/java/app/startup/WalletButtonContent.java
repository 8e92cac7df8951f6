/*
 * Composable content lambda with two kinds. Each remembers a LanguageItem built around callback
 * and passes it with a label to g1.l. Kind 0 uses LanguageItem kind 4 with labelCancel, and any
 * other kind uses LanguageItem kind 3 with labelDone. When the low two bits of the flags equal 2
 * and C() is true, only P() runs.
 */
package app.startup;

import app.language.LanguageItem;
import io.calmetia.MainActivity;
import u0.g1;
import y0.Q_2;

public final class WalletButtonContent implements q6.e_2 {
    public final int kind;
    public final q6.c_2 callback;

    public WalletButtonContent(int kind, q6.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedFlags) {
        c6.r_2 unit = c6.r_2.a;
        Q_2 composer = y0.l_2.a;
        q6.c_2 callback = this.callback;
        switch (this.kind) {
            case 0:
                y0.o_2 composer2 = (y0.o_2) composerValue;
                int f = ((Integer) changedFlags).intValue();
                // Example: changed 6 gives g = 2, so skipping then depends on composer2.C(), while
                // changed 5 gives 1 and always reaches g1.l.
                int g = (f & 3);
                int i = MainActivity.defaultFlags;
                if (g == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    boolean z = composer2.f(callback);
                    Object item = composer2.L();
                    // The item is rebuilt only when f(callback) returns true or L() returns the
                    // same object as y0.l_2.a; otherwise the stored item is reused.
                    if (z || item == composer) {
                        LanguageItem activityHelper = new LanguageItem(4, callback);
                        composer2.e0(activityHelper);
                        item = activityHelper;
                    }
                    g1.l((q6.a_2) item, null, false, null, null, null, null, null, null, ButtonLabels.labelCancel, composer2, 805306368, 510);
                }
                return unit;
            default:
                y0.o_2 composer3 = (y0.o_2) composerValue;
                int f2 = ((Integer) changedFlags).intValue();
                int g2 = (f2 & 3);
                int j = MainActivity.defaultFlags;
                if (g2 == 2 && composer3.C()) {
                    composer3.P();
                } else {
                    boolean z2 = composer3.f(callback);
                    Object item2 = composer3.L();
                    if (z2 || item2 == composer) {
                        // The default kind builds LanguageItem kind 3 rather than 4 and pairs it
                        // with labelDone.
                        LanguageItem activityHelper = new LanguageItem(3, callback);
                        composer3.e0(activityHelper);
                        item2 = activityHelper;
                    }
                    g1.l((q6.a_2) item2, null, false, null, null, null, null, null, null, ButtonLabels.labelDone, composer3, 805306368, 510);
                }
                return unit;
        }
    }
}
