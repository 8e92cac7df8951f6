/*
 * Two-argument body that calls WalletComposablesKt.showWarningBanner again with the stored
 * SendMode and updated changed flags.
 */
package app.wallet;

import app.tor.SendMode;
import io.calmetia.ui.wallet.WalletComposablesKt;

public final class ToggleModeUpdate implements q6.e_2 {
    public final SendMode $editorState;
    public final int $$changed;
    public final int variant;

    /**
     * Arguments come as SendMode, changed flags, then variant, though variant is assigned first.
     */
    public ToggleModeUpdate(SendMode sendMode, int i, int i2) {
        this.variant = i2;
        this.$editorState = sendMode;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arms are identical, so variant never changes what is drawn.
        switch (this.variant) {
            case 0:
                y0.o_2 composer = (y0.o_2) obj;
                // OR with 1 sets bit 0 before y0.d_2.Y; for $$changed 4, Y receives 5.
                int iUpdateChangedFlags = y0.d_2.Y(this.$$changed | 1);
                ((Number) obj2).intValue();
                WalletComposablesKt.showWarningBanner(this.$editorState, composer, iUpdateChangedFlags);
                return c6.r_2.a;
            default:
                y0.o_2 composer3 = (y0.o_2) obj;
                int iUpdateChangedFlags3 = y0.d_2.Y(this.$$changed | 1);
                ((Number) obj2).intValue();
                WalletComposablesKt.showWarningBanner(this.$editorState, composer3, iUpdateChangedFlags3);
                return c6.r_2.a;
        }
    }
}
