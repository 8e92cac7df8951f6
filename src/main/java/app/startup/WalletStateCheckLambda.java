/*
 * Coroutine body that, the first time walletState holds WalletManager.Unlocked, sets both
 * checkedFlag and readyFlag to true. checkedFlag makes this one-shot: later runs see it true and
 * change nothing, even if readyFlag has been set back to false.
 */
package app.startup;

import app.wallet2.WalletManager;
import io.calmetia.MainActivity;
import androidx.compose.runtime.MutableState;

public final class WalletStateCheckLambda extends i6.i_2 implements q6.e_2 {
    public final MutableState walletState;
    public final MutableState checkedFlag;
    public final MutableState readyFlag;

    public WalletStateCheckLambda(MutableState walletState, MutableState checkedFlag, MutableState readyFlag, g6.c_2 completion) {
        super(2, completion);
        this.walletState = walletState;
        this.checkedFlag = checkedFlag;
        this.readyFlag = readyFlag;
    }

    @Override
    public final g6.c_2 create(Object value, g6.c_2 completion) {
        return new WalletStateCheckLambda(walletState, checkedFlag, readyFlag, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke builds a fresh copy with the same captured states and runs its body at once.
        return ((WalletStateCheckLambda) create((kotlinx.coroutines.CoroutineScope) value, (g6.c_2) completion)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        int i = MainActivity.defaultFlags;
        // Example: walletState Unlocked with checkedFlag false sets both flags, while any other
        // walletState, or checkedFlag already true, returns the unit value with nothing changed.
        if ((walletState.getValue() instanceof WalletManager.Unlocked) && !((Boolean) checkedFlag.getValue()).booleanValue()) {
            checkedFlag.setValue(Boolean.TRUE);
            readyFlag.setValue(Boolean.TRUE);
        }
        return c6.r_2.a;
    }
}
