package app.startup;

import io.calmetia.MainActivity;
import u0.g1;
import y0.Q_2;
import y0.W_2;

public final class WalletActionContent implements q6.e_2 {
    public final int kind;
    public final MainActivity activity;
    public final W_2 state;

    public WalletActionContent(MainActivity activity, W_2 state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedFlags) {
        c6.r_2 unit = c6.r_2.a;
        W_2 state = this.state;
        Q_2 composer = y0.l_2.a;
        MainActivity activity = this.activity;
        // Content kind and handler kind run in reverse: 0 pairs Confirm with handler 2, which
        // stores the battery prompt dismissal; 1 pairs Open link with handler 1; any other value
        // pairs Back with handler 0, which opens settings.
        switch (this.kind) {
            case 0:
                y0.o_2 composer2 = (y0.o_2) composerValue;
                int changed = ((Integer) changedFlags).intValue();
                int i = MainActivity.defaultFlags;
                // When the low two bits of changed equal 2 and composer2.C() is true, only
                // composer2.P() runs and no button is emitted.
                if ((changed & 3) == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    boolean z = composer2.h(activity);
                    Object item = composer2.L();
                    // The handler is rebuilt only when composer2.h(activity) is true or L()
                    // returns y0.l_2.a; otherwise the stored one is reused, keeping the state it
                    // was built with.
                    if (z || item == composer) {
                        WalletActionHandler activityHelper = new WalletActionHandler(activity, state, 2);
                        composer2.e0(activityHelper);
                        item = activityHelper;
                    }
                    g1.l((q6.a_2) item, null, false, null, null, null, null, null, null, ButtonLabels.labelConfirm, composer2, 805306368, 510);
                }
                return unit;
            case 1:
                y0.o_2 composer3 = (y0.o_2) composerValue;
                int changed2 = ((Integer) changedFlags).intValue();
                int j = MainActivity.defaultFlags;
                if ((changed2 & 3) == 2 && composer3.C()) {
                    composer3.P();
                } else {
                    boolean z2 = composer3.h(activity);
                    Object item2 = composer3.L();
                    if (z2 || item2 == composer) {
                        WalletActionHandler activityHelper = new WalletActionHandler(activity, state, 1);
                        composer3.e0(activityHelper);
                        item2 = activityHelper;
                    }
                    g1.l((q6.a_2) item2, null, false, null, null, null, null, null, null, ButtonLabels.labelOpenLink, composer3, 805306368, 510);
                }
                return unit;
            default:
                y0.o_2 composer4 = (y0.o_2) composerValue;
                int changed3 = ((Integer) changedFlags).intValue();
                int k = MainActivity.defaultFlags;
                if ((changed3 & 3) == 2 && composer4.C()) {
                    composer4.P();
                } else {
                    boolean z3 = composer4.h(activity);
                    Object item3 = composer4.L();
                    if (z3 || item3 == composer) {
                        WalletActionHandler activityHelper = new WalletActionHandler(activity, state, 0);
                        composer4.e0(activityHelper);
                        item3 = activityHelper;
                    }
                    g1.l((q6.a_2) item3, null, false, null, null, null, null, null, null, ButtonLabels.labelBack, composer4, 805306368, 510);
                }
                return unit;
        }
    }
}
