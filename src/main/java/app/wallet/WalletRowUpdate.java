/*
 * Two-argument body that calls WalletScreens.showTransactionRow again with the captured title,
 * description, key, long total and two callbacks.
 */
package app.wallet;

public final class WalletRowUpdate implements q6.e_2 {
    public final q6.a_2 $onAddTransaction;
    public final q6.a_2 $onCopyKey;
    public final String $txDesc;
    public final String $txKey;
    public final String $txTitle;
    public final long $txTotal;
    public final int $$changed;

    public WalletRowUpdate(String str, String str2, String str3, long j, q6.a_2 actionCallback, q6.a_2 actionCallback2, int i) {
        this.$txTitle = str;
        this.$txDesc = str2;
        this.$txKey = str3;
        this.$txTotal = j;
        this.$onAddTransaction = actionCallback;
        this.$onCopyKey = actionCallback2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 composer = (y0.o_2) obj;
        ((Number) obj2).intValue();
        // Flags are derived inline: $$changed | 1 goes to y0.d_2.Y, so 0 becomes 1. The int
        // argument above is unboxed and dropped.
        WalletScreens.showTransactionRow(this.$txTitle, this.$txDesc, this.$txKey, this.$txTotal, this.$onAddTransaction, this.$onCopyKey, composer, y0.d_2.Y(this.$$changed | 1));
        return c6.r_2.a;
    }
}
