/*
 * Continuation object for LockScreens.unlockWallet: on resume, invokeSuspend stores the incoming
 * result and calls unlockWallet again with null and false arguments and itself as the
 * continuation, so that function must read what it needs from this object.
 */
package app.lock;

import android.content.Context;

import continuations.ContinuationImpl;
import coroutine.Continuation;
import io.calmetia.MainActivity;
import app.nav.SettingsNavigator;
import app.pin.BiometricHelper;
import app.pin.PinManager;
import runtime.MutableState;
import app.wallet2.WalletManager;

public final class PinUnlockContinuation extends ContinuationImpl {
    public String pinCode;
    public String walletId;
    public SettingsNavigator navigator;
    public MainActivity activity;
    public BiometricHelper biometricHelper;
    public String accountName;
    public MutableState passphraseState;
    public String mnemonic;
    public Context context;
    public WalletManager preferences;
    public MutableState pinState;
    public MutableState statusState;
    public MutableState errorState;
    public MutableState attemptsState;
    public MutableState lockoutState;
    public boolean isBusy;
    public Object result;
    public int labelBits;
    public PinManager walletRepository;

    public PinUnlockContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits, the marker Kotlin's coroutine convention uses to tell
        // the re-entered function that this frame is being resumed rather than newly started.
        this.labelBits |= Integer.MIN_VALUE;
        return LockScreens.unlockWallet(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, this);
    }
}
