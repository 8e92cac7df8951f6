/*
 * Coroutine body that refreshes the filter peers of a SyncService once. invokeSuspend calls
 * refreshFilterPeers, catches and discards any Throwable it throws, and always completes with
 * Unit. invoke builds a fresh instance through create, which stores the given CoroutineScope in
 * scope, and then runs the body at once.
 */
package io.calmetia.service;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncStartRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SyncService syncService;

    public SyncStartRunner(SyncService syncService, Continuation continuation) {
        super(2, continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SyncStartRunner syncStartRunner = new SyncStartRunner(this.syncService, continuation);
        syncStartRunner.scope = obj;
        return syncStartRunner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SyncStartRunner syncStartRunner = (SyncStartRunner) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is ignored; callers always see Unit.
        syncStartRunner.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, outside the try, so it is not swallowed with the
        // refresh errors.
        ResultKt.throwOnFailure(obj);
        SyncService syncService = this.syncService;
        // Failures are captured and dropped.
        try {
            AtomicBoolean atomicBoolean = SyncService.serviceRunning;
            syncService.refreshFilterPeers();
        } catch (Throwable e) {
            // Catching Throwable also absorbs Errors and cancellation exceptions thrown from
            // refreshFilterPeers, so none of them reaches the caller.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
