/*
 * Coroutine body that asks the captured HubViewModel to refresh its state once and then completes.
 * create builds a fresh instance bound to the given continuation, and invoke runs that instance's
 * body straight away, ignoring its first argument. invokeSuspend calls t_2.V on the incoming
 * result, then refreshState, and returns r_2.a without suspending.
 */
package app.hub;

import A6.z_2;
import Y2.t_2;
import c6.r_2;
import g6.c_2;
import h6.a_2;
import i6.i_2;
import q6.e_2;

public final class RefreshCoroutine extends i_2 implements e_2 {
    public final HubViewModel $walletHolder;

    public RefreshCoroutine(HubViewModel viewModel, c_2 continuation) {
        super(2, continuation);
        this.$walletHolder = viewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new RefreshCoroutine(this.$walletHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create(obj, c_2.of(obj2))).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        t_2.V(obj);
        this.$walletHolder.refreshState();
        return r_2.a;
    }
}
