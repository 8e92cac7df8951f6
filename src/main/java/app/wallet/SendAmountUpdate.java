/*
 * Two-argument body that calls WalletComposablesKt.showFiatValue again with the label, min and max
 * amounts, ticker and K0.q_2 value it was built with.
 */
package app.wallet;

import io.calmetia.ui.wallet.WalletComposablesKt;

public final class SendAmountUpdate implements q6.e_2 {
    public final K0.q_2 $coinTextState;
    public final String $label;
    public final double $maxAmount;
    public final double $minAmount;
    public final String $ticker;
    public final int $$changed;

    public SendAmountUpdate(String str, double d, double d2, String str2, K0.q_2 modifier, int i) {
        this.$label = str;
        this.$minAmount = d;
        this.$maxAmount = d2;
        this.$ticker = str2;
        this.$coinTextState = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 composer = (y0.o_2) obj;
        // $$changed is ORed with 1 before y0.d_2.Y, so bit 0 is always set (6 becomes 7). The int
        // argument is unboxed and ignored.
        int iUpdateChangedFlags = y0.d_2.Y(this.$$changed | 1);
        ((Number) obj2).intValue();
        WalletComposablesKt.showFiatValue(this.$label, this.$minAmount, this.$maxAmount, this.$ticker, this.$coinTextState, composer, iUpdateChangedFlags);
        return c6.r_2.a;
    }
}
