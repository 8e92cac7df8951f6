/*
 * Wraps a one-argument suspend body that reads stored blocks with SyncStore.readBlocks and passes
 * them to loadSavedBlockChain on the captured service. Unlike the other lambdas, invoke returns
 * the body's result rather than unit, so callers receive whatever loadSavedBlockChain returns.
 */
package io.calmetia.service;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sync.SyncStore;

public final class SyncPeersLambda extends i6.i_2 implements q6.c_2 {
    public final SyncService syncService;

    public SyncPeersLambda(SyncService syncService, g6.c_2 continuation) {
        super(1, continuation);
        this.syncService = syncService;
    }

    @Override
    public final g6.c_2 create(g6.c_2 continuation) {
        return new SyncPeersLambda(this.syncService, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((SyncPeersLambda) create(g6.c_2.of(continuation))).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        AtomicBoolean running = SyncService.serviceRunning;
        SyncService syncService = this.syncService;
        return syncService.loadSavedBlockChain(SyncStore.readBlocks(syncService));
    }
}
