/*
 * Keeps the progress of SyncService.startSyncWhenPeered across suspensions. label is the step,
 * spilledLong is a long local preserved over the wait, and result is the resumed value. Each
 * resume re-enters that static method with this object.
 */
package io.calmetia.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartSyncWhenPeeredContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public long spilledLong;
    public final SyncService syncService;

    public StartSyncWhenPeeredContinuation(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        // The same object is passed back, so the method resumes at its saved step rather than
        // starting over.
        return SyncService.startSyncWhenPeered(this.syncService, this);
    }
}
