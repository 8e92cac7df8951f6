/*
 * Coroutine body that hands the given string to the view model's PIN manager through setPin and
 * reports the outcome as a Boolean. invoke runs it straight through on a fresh copy and returns
 * that Boolean, so no exception from setPin reaches the caller.
 */
package app.lock;

import kotlin.Unit;
import coroutines.internal.SuspendLambda;
import g6.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ValidatePassphraseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PinViewModel state;
    public final String passphrase;

    public ValidatePassphraseCoroutine(PinViewModel pinViewModel, String passphrase, Continuation continuation) {
        super(2, continuation);
        this.state = pinViewModel;
        this.passphrase = passphrase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValidatePassphraseCoroutine coroutine = new ValidatePassphraseCoroutine(state, passphrase, continuation);
        // The scope is stored only for the cast at the start of invokeSuspend.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValidatePassphraseCoroutine) create(obj, g6.c_2.of(obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PinViewModel pinViewModel = state;
        String pass = passphrase;
        try {
            // The string is passed to setPin exactly as received, with no trimming or length check
            // here.
            pinViewModel.pinManager.setPin(pass);
            obj = Boolean.TRUE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // any failure is reported as false
        Boolean bool = Boolean.FALSE;
        return obj instanceof kotlin.Result.Failure ? bool : obj;
    }
}
