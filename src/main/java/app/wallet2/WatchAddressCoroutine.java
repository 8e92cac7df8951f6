/*
 * Coroutine body that adds one address to NativeBridge's watched addresses and does nothing when
 * no wallet is loaded. Failures are caught and logged as a warning, and both paths return
 * c6.r_2.a.
 */
package app.wallet2;

import android.util.Log;

import io.calmetia.core.bridge.NativeBridge;

public final class WatchAddressCoroutine extends i6.i_2 implements q6.e_2 {
    public final String $address;
    public Object scope;

    public WatchAddressCoroutine(String str, g6.c_2 continuation) {
        super(2, continuation);
        this.$address = str;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        WatchAddressCoroutine watchAddressCoroutine = new WatchAddressCoroutine(this.$address, continuation);
        watchAddressCoroutine.scope = obj;
        return watchAddressCoroutine;
    }

    /**
     * Runs invokeSuspend on a fresh instance at once and returns c6.r_2.a, discarding what
     * invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        WatchAddressCoroutine watchAddressCoroutine = (WatchAddressCoroutine) create(coroutineScope, (g6.c_2) continuation);
        Object unit = c6.r_2.a;
        watchAddressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unit = c6.r_2.a;
        String str = this.$address;
        Object currentScope = this.scope;
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        Object outcome;
        try {
            NativeBridge nativeBridge = NativeBridge.INSTANCE;
            // The isWalletLoaded check turns the call into a no-op, not an error, before a wallet
            // is loaded.
            if (nativeBridge.isWalletLoaded()) {
                nativeBridge.addWatchedAddresses(new String[]{str});
            }
            outcome = unit;
        } catch (Throwable e) {
            outcome = Y2.t_2.l(e);
        }
        Throwable failure = c6.k.a(outcome);
        if (failure != null) {
            Log.w("WalletManager", "watch-set pin failed for " + y6.f_2.n0(6, str) + "\u2026", failure);
        }
        return unit;
    }
}
