/*
 * Keeps the result, step label, reconciler and spilled int and long locals across suspensions of
 * SyncService.confirmReconcile. invokeSuspend stores the result, sets the top bit of label, and
 * then re-enters confirmReconcile with null as its second argument.
 */
package io.calmetia.service;

import app.node.ChainReconciler;

public final class DeriveStateContinuation extends i6.c_2 {
    public int spilledInt0;
    public long spilledLong;
    public int spilledInt1;
    public Object result;
    public int label;
    public ChainReconciler reconciler;
    public final SyncService syncService;

    public DeriveStateContinuation(SyncService syncService, i6.c_2 continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncService.confirmReconcile(this.syncService, null, this);
    }
}
