/*
 * Continuation object for LockScreens.checkOnboarding, resumed the same way: invokeSuspend keeps
 * the incoming result and re-enters checkOnboarding with null arguments and this frame.
 */
package app.lock;

import android.content.Context;

import continuations.ContinuationImpl;
import coroutine.Continuation;
import app.nav.SettingsNavigator;
import app.pin.PinManager;
import runtime.MutableState;
import app.wallet2.WalletManager;

public final class RecoverContinuation extends ContinuationImpl {
    public WalletManager preferences;
    public SettingsNavigator navigator;
    public String walletId;
    public MutableState pinState;
    public MutableState attemptsState;
    public PinManager walletRepository;
    public MutableState statusState;
    public MutableState errorState;
    public Object result;
    public int labelBits;
    public Context context;

    public RecoverContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so checkOnboarding takes its state from these fields rather
        // than from the nulls.
        this.labelBits |= Integer.MIN_VALUE;
        return LockScreens.checkOnboarding(null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
