/*
 * Saves peer bytes as a hex string under the key saved_peers in SharedPreferences. invoke makes a
 * fresh copy through create, runs the body once and returns unit.
 */
package io.calmetia.service;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.AppUtils;

public final class PersistPeersLambda extends i6.i_2 implements q6.e_2 {
    public final SyncService syncService;
    public final byte[] bytes;

    public PersistPeersLambda(SyncService syncService, byte[] bArr, g6.c_2 continuation) {
        super(2, continuation);
        this.syncService = syncService;
        this.bytes = bArr;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        return new PersistPeersLambda(this.syncService, this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PersistPeersLambda lambda = (PersistPeersLambda) create(coroutineScope, g6.c_2.of(continuation));
        Object unit = c6.r_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        AtomicBoolean running = SyncService.serviceRunning;
        SyncService syncService = this.syncService;
        String encodedPeers = syncService.toHex(this.bytes);
        // The file name is dgb_sync_data plus AppUtils.testnetSuffix, so a different suffix
        // selects a separate preferences file. Mode 0 is Context.MODE_PRIVATE. apply writes to
        // disk in the background, so the write can be lost if the process dies right after.
        syncService.getSharedPreferences("dgb_sync_data".concat(AppUtils.testnetSuffix(syncService)), 0).edit()
                .putString("saved_peers", encodedPeers).apply();
        return c6.r_2.a;
    }
}
