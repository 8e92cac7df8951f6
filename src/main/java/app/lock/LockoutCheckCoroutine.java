/*
 * Coroutine body that restores an active PIN lockout into the screen's state: it reads the stored
 * lockout end time and, if that time is still in the future, publishes it together with the
 * current time as the lockout start. invoke runs it straight through on a fresh copy and returns
 * Unit.
 */
package app.lock;

import kotlin.Unit;
import coroutines.internal.SuspendLambda;
import g6.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.pin.PinManager;
import android.content.SharedPreferences;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class LockoutCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinManager walletRepository;
    public final MutableState lockoutUntilState;
    public final MutableState lockoutStartState;

    public LockoutCheckCoroutine(PinManager walletRepository, MutableState lockoutUntilState, MutableState lockoutStartState, Continuation continuation) {
        super(2, continuation);
        this.walletRepository = walletRepository;
        this.lockoutUntilState = lockoutUntilState;
        this.lockoutStartState = lockoutStartState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockoutCheckCoroutine(walletRepository, lockoutUntilState, lockoutStartState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LockoutCheckCoroutine coroutine = (LockoutCheckCoroutine) create(obj, g6.c_2.of(obj2));
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PinManager pinManager = this.walletRepository;
        // Reads the pin_lockout_until key from the PIN manager's preferences; a missing key gives
        // 0, which is never in the future.
        long lockoutUntil = ((SharedPreferences) pinManager.prefs.preferences).getLong("pin_lockout_until", 0L);
        // Example: a stored time 1000 ms after now sets both states; a stored 0 or a past time
        // leaves both states as they were, so this never clears an expired lockout.
        if (lockoutUntil > System.currentTimeMillis()) {
            lockoutUntilState.setValue(Long.valueOf(lockoutUntil));
            long currentTimeMillis = System.currentTimeMillis();
            lockoutStartState.setValue(Long.valueOf(currentTimeMillis));
        }
        return Unit.INSTANCE;
    }
}
