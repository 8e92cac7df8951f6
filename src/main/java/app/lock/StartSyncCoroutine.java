/*
 * Coroutine body that starts the native sync once and wraps the outcome in a Result: Unit on
 * success, or a failure holding whatever the bridge threw. invoke runs it straight through on a
 * fresh copy and returns that Result.
 */
package app.lock;

import base.Result;
import kotlin.Unit;
import coroutines.internal.SuspendLambda;
import g6.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.calmetia.core.bridge.NativeBridge;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class StartSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public StartSyncCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartSyncCoroutine coroutine = new StartSyncCoroutine(2, continuation);
        // The scope argument is kept in a field and cast back to CoroutineScope in invokeSuspend.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartSyncCoroutine) create((CoroutineScope) obj, g6.c_2.of(obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            NativeBridge.INSTANCE.startSync();
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return new Result(obj);
    }
}
