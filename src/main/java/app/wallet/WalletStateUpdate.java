/*
 * Two-argument body that calls WalletScreens.showActionCard again with the captured message,
 * dismiss label, dismiss flag and Context.
 */
package app.wallet;

import android.content.Context;

public final class WalletStateUpdate implements q6.e_2 {
    public final boolean $dismissEnabled;
    public final Context $context;
    public final String $dismissLabel;
    public final String $message;
    public final int $$changed;
    public final int $$default;

    public WalletStateUpdate(String str, String str2, boolean z, Context context, int i, int i2) {
        this.$message = str;
        this.$dismissLabel = str2;
        this.$dismissEnabled = z;
        this.$context = context;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 composer = (y0.o_2) obj;
        int iUpdateChangedFlags = y0.d_2.Y(this.$$changed | 1);
        ((Number) obj2).intValue();
        // Only $$changed gets bit 0 set before y0.d_2.Y (4 becomes 5); $$default is passed through
        // unchanged as the last argument.
        WalletScreens.showActionCard(this.$message, this.$dismissLabel, this.$dismissEnabled, this.$context, composer, iUpdateChangedFlags, this.$$default);
        return c6.r_2.a;
    }
}
