/*
 * Two-argument body that calls WalletComposablesKt.WalletScreen again with eight captured
 * callbacks and the WalletViewModel, in the order they were passed to the constructor.
 */
package app.wallet;

import io.calmetia.ui.wallet.WalletComposablesKt;
import io.calmetia.ui.wallet.WalletViewModel;

public final class WalletContentUpdate implements q6.e_2 {
    public final q6.a_2 $walletTotalLabel;
    public final q6.a_2 $walletName;
    public final q6.a_2 $walletBalanceLabel;
    public final q6.a_2 $walletTicker;
    public final q6.c_2 $onOpenSettings;
    public final q6.a_2 $onLaunchPayment;
    public final q6.a_2 $onCopyAddress;
    public final q6.a_2 $onShareAddress;
    public final WalletViewModel $viewModel;
    public final int $$changed;

    /**
     * Arguments map purely by position to fields and on to WalletScreen. The fifth is the only
     * q6.c_2 and the rest are q6.a_2, so swapping two callbacks of the same type still compiles
     * yet wires the wrong action.
     */
    public WalletContentUpdate(q6.a_2 actionCallback, q6.a_2 actionCallback2, q6.a_2 actionCallback3, q6.a_2 actionCallback4, q6.c_2 actionCallback5, q6.a_2 actionCallback6, q6.a_2 actionCallback7, q6.a_2 actionCallback8, WalletViewModel walletViewModel, int i) {
        this.$walletTotalLabel = actionCallback;
        this.$walletName = actionCallback2;
        this.$walletBalanceLabel = actionCallback3;
        this.$walletTicker = actionCallback4;
        this.$onOpenSettings = actionCallback5;
        this.$onLaunchPayment = actionCallback6;
        this.$onCopyAddress = actionCallback7;
        this.$onShareAddress = actionCallback8;
        this.$viewModel = walletViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 composer = (y0.o_2) obj;
        // $$changed | 1 sets bit 0 before y0.d_2.Y, so 2 becomes 3. The int argument is unboxed
        // and ignored.
        int iUpdateChangedFlags = y0.d_2.Y(this.$$changed | 1);
        ((Number) obj2).intValue();
        WalletComposablesKt.WalletScreen(this.$walletTotalLabel, this.$walletName, this.$walletBalanceLabel, this.$walletTicker, this.$onOpenSettings, this.$onLaunchPayment, this.$onCopyAddress, this.$onShareAddress, this.$viewModel, composer, iUpdateChangedFlags);
        return c6.r_2.a;
    }
}
