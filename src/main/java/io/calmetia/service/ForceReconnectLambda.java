/*
 * Wraps a one-argument suspend body that calls SyncService.flushPendingBlocks for the captured
 * service. invoke builds a fresh copy through create, runs that copy's body with the unit value
 * and returns unit, so callers never receive the body's own return value.
 */
package io.calmetia.service;

public final class ForceReconnectLambda extends i6.i_2 implements q6.c_2 {
    public final SyncService syncService;

    public ForceReconnectLambda(SyncService syncService, g6.c_2 continuation) {
        super(1, continuation);
        this.syncService = syncService;
    }

    @Override
    public final g6.c_2 create(g6.c_2 continuation) {
        return new ForceReconnectLambda(this.syncService, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ForceReconnectLambda lambda = (ForceReconnectLambda) create(g6.c_2.of(continuation));
        Object unit = c6.r_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        SyncService.flushPendingBlocks(this.syncService);
        return c6.r_2.a;
    }
}
