/*
 * Carries the result and step label for SyncService.warmUpSpendPass. invokeSuspend stores the
 * result, sets the top bit of label while keeping its lower 31 bits, and re-enters that method
 * with this object.
 */
package io.calmetia.service;

public final class ContinuationState extends i6.c_2 {
    public Object result;
    public int label;
    public final SyncService syncService;

    public ContinuationState(SyncService syncService, i6.c_2 continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncService.warmUpSpendPass(this.syncService, this);
    }
}
