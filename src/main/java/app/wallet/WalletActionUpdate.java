/*
 * Two-argument body that calls WalletScreens.SendScreen again with the two callbacks, two strings
 * and two view models it captured, plus changed flags derived from $$changed. The three switch
 * arms make the same call, so variant selects nothing.
 */
package app.wallet;

import io.calmetia.ui.wallet.WalletViewModel;

public final class WalletActionUpdate implements q6.e_2 {
    public final SendViewModel $actionConfig;
    public final WalletViewModel $amountInput;
    public final int $$changed;
    public final int variant;
    public final q6.a_2 onAction;
    public final String label;
    public final String address;
    public final q6.c_2 onClick;


    /**
     * Arguments map by position: the callback goes to onAction, the strings to label and address,
     * the q6.c_2 to onClick, the SendViewModel to $actionConfig and the WalletViewModel to
     * $amountInput, followed by the changed flags and finally variant.
     */
    public WalletActionUpdate(q6.a_2 actionCallback, String str, String str2, q6.c_2 function1, SendViewModel sendViewModel, WalletViewModel walletViewModel, int i, int i2) {
        this.variant = i2;
        this.onAction = actionCallback;
        this.label = str;
        this.address = str2;
        this.onClick = function1;
        this.$actionConfig = sendViewModel;
        this.$amountInput = walletViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                y0.o_2 composer = (y0.o_2) obj;
                // SendScreen receives its arguments in the constructor's order. $$changed | 1 sets
                // bit 0, so 8 becomes 9 before y0.d_2.Y. The int argument is unboxed and ignored.
                int iUpdateChangedFlags = y0.d_2.Y(this.$$changed | 1);
                ((Number) obj2).intValue();
                WalletScreens.SendScreen(this.onAction, this.label, this.address, this.onClick, this.$actionConfig, this.$amountInput, composer, iUpdateChangedFlags);
                return c6.r_2.a;
            case 1:
                y0.o_2 composer2 = (y0.o_2) obj;
                int iUpdateChangedFlags2 = y0.d_2.Y(this.$$changed | 1);
                ((Number) obj2).intValue();
                WalletScreens.SendScreen(this.onAction, this.label, this.address, this.onClick, this.$actionConfig, this.$amountInput, composer2, iUpdateChangedFlags2);
                return c6.r_2.a;
            default:
                y0.o_2 composer3 = (y0.o_2) obj;
                int iUpdateChangedFlags3 = y0.d_2.Y(this.$$changed | 1);
                ((Number) obj2).intValue();
                WalletScreens.SendScreen(this.onAction, this.label, this.address, this.onClick, this.$actionConfig, this.$amountInput, composer3, iUpdateChangedFlags3);
                return c6.r_2.a;
        }
    }
}
