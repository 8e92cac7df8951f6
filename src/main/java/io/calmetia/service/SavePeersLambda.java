/*
 * Wraps a two-argument suspend body that passes the captured bytes and long to processPeerData on
 * the captured SyncService, with false as the third argument. invoke builds a fresh copy through
 * create and returns unit.
 */
package io.calmetia.service;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SavePeersLambda extends i6.i_2 implements q6.e_2 {
    public final SyncService syncService;
    public final byte[] bytes;
    public final long longValue;

    public SavePeersLambda(SyncService syncService, byte[] bArr, long j5, g6.c_2 continuation) {
        super(2, continuation);
        this.syncService = syncService;
        this.bytes = bArr;
        this.longValue = j5;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        return new SavePeersLambda(this.syncService, this.bytes, this.longValue, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Casts the arguments straight to A6.z_2 and g6.c_2, rather than going through g6.c_2.of
        // as the other lambdas do, so an argument of another type throws ClassCastException here.
        SavePeersLambda lambda = (SavePeersLambda) create((A6.z_2) coroutineScope, (g6.c_2) continuation);
        c6.r_2 unit = c6.r_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h6.a_2 coroutineSuspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        AtomicBoolean running = SyncService.serviceRunning;
        this.syncService.processPeerData(this.bytes, this.longValue, false);
        return c6.r_2.a;
    }
}
