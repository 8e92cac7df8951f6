/*
 * Coroutine body that removes the pin_wipe_pending preference only after
 * store.hasValue("dgb_wallet_seed") returns true and the wallet is not live. It returns FALSE when
 * either check fails or throws, and TRUE once both checks pass, whether or not the removal worked.
 */
package app.wallet2;

import android.util.Log;

import app.pin.PinManager;
import storage.PrefsStore;

public final class WalletWipeCoroutine extends i6.i_2 implements q6.e_2 {
    public final PinManager $prefs;
    public final WalletManager state;
    public Object scope;

    public WalletWipeCoroutine(WalletManager walletManager, PinManager pinManager, g6.c_2 continuation) {
        super(2, continuation);
        this.state = walletManager;
        this.$prefs = pinManager;
    }

    /**
     * Copies state and the PinManager into a new instance and records the scope; invoke builds one
     * this way and runs it at once.
     */
    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        WalletWipeCoroutine walletWipeCoroutine = new WalletWipeCoroutine(this.state, this.$prefs, continuation);
        walletWipeCoroutine.scope = obj;
        return walletWipeCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WalletWipeCoroutine) create(coroutineScope, g6.c_2.of(continuation))).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object currentScope = this.scope;
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        try {
            // A throw from either check is logged by exception type only and treated as FALSE, so
            // the preference is left in place.
            if (!this.state.store.hasValue("dgb_wallet_seed")) {
                return Boolean.FALSE;
            }
            if (this.state.isWalletLive()) {
                return Boolean.FALSE;
            }
        } catch (Throwable e) {
            Log.e("WalletManager", "wallet record not removable (" + e.getClass().getSimpleName() + ")");
            return Boolean.FALSE;
        }
        PinManager pinManager = this.$prefs;
        Object outcome;
        try {
            PrefsStore prefsStore = pinManager.prefs;
            // commit writes synchronously before returning; a thrown error is caught into outcome
            // rather than escaping.
            android.content.SharedPreferences.Editor edit = prefsStore.preferences.edit();
            edit.remove("pin_wipe_pending");
            edit.commit();
            outcome = c6.r_2.a;
        } catch (Throwable e) {
            outcome = Y2.t_2.l(e);
        }
        Throwable failure = c6.k.a(outcome);
        // A failed removal is only logged; the result stays TRUE because the checks above already
        // passed.
        if (failure != null) {
            Log.e("WalletManager", "owed-wipe flag not released (" + failure.getClass().getSimpleName() + ")");
        }
        return Boolean.TRUE;
    }
}
