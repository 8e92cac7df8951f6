package io.calmetia.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for SyncService.runStrandedSendSweep. spilledInt keeps an int local across a
 * suspension.
 */
public final class StrandedSendSweepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int spilledInt;
    public final SyncService syncService;

    public StrandedSendSweepContinuation(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        // Passes on whatever the sweep call returned, suspended or finished.
        return SyncService.runStrandedSendSweep(this.syncService, this);
    }
}
