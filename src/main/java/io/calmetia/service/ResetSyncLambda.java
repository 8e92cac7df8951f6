/*
 * Wraps a one-argument suspend body that reads the stored ledger with SyncStore.readLedger and
 * passes it to the static SyncService.restoreCfLedger. The captured service serves only as the
 * argument to readLedger. invoke builds a fresh copy through create, runs its body with unit and
 * returns unit, ignoring the body's result.
 */
package io.calmetia.service;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sync.SyncStore;

public final class ResetSyncLambda extends i6.i_2 implements q6.c_2 {
    public final SyncService syncService;

    public ResetSyncLambda(SyncService syncService, g6.c_2 continuation) {
        super(1, continuation);
        this.syncService = syncService;
    }

    @Override
    public final g6.c_2 create(g6.c_2 continuation) {
        return new ResetSyncLambda(this.syncService, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ResetSyncLambda lambda = (ResetSyncLambda) create(g6.c_2.of(continuation));
        Object unit = c6.r_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        AtomicBoolean running = SyncService.serviceRunning;
        SyncService.restoreCfLedger(SyncStore.readLedger(this.syncService));
        return c6.r_2.a;
    }
}
