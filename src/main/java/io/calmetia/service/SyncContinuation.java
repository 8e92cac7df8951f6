/*
 * Keeps the result, a spilled string and the step label for SyncService.recreateNearTip.
 * invokeSuspend re-enters that method with null as its second argument after setting label's top
 * bit.
 */
package io.calmetia.service;

public final class SyncContinuation extends i6.c_2 {
    public Object result;
    public String spilledString;
    public int label;
    public final SyncService syncService;

    public SyncContinuation(SyncService syncService, i6.c_2 continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncService.recreateNearTip(this.syncService, null, this);
    }
}
