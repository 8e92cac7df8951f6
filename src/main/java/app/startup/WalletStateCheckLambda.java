package app.startup;

import app.wallet2.WalletState;
import app.wallet2.WalletStateReady;
import io.calmetia.MainActivity;
import y0.W_2;

public final class WalletStateCheckLambda extends i6.i_2 implements q6.e_2 {
    public final W_2 walletState;
    public final W_2 checkedFlag;
    public final W_2 readyFlag;

    public WalletStateCheckLambda(W_2 walletState, W_2 checkedFlag, W_2 readyFlag, g6.c_2 completion) {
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
        // Each call builds a fresh instance bound to the given completion, then runs it once.
        return ((WalletStateCheckLambda) create((A6.z_2) value, (g6.c_2) completion)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h6.a_2 coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        int i = MainActivity.defaultFlags;
        // checkedFlag makes this one-shot: readyFlag is set only on the first Ready state seen,
        // and later Ready states leave it alone while checkedFlag is true.
        if ((((WalletState) walletState.getValue()) instanceof WalletStateReady) && !((Boolean) checkedFlag.getValue()).booleanValue()) {
            checkedFlag.setValue(Boolean.TRUE);
            readyFlag.setValue(Boolean.TRUE);
        }
        return c6.r_2.a;
    }
}
