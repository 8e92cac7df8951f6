package io.calmetia.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for SyncService.runKeepaliveWatchdog. result holds the resumed value and label the
 * suspension point.
 */
public final class KeepaliveWatchdogContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SyncService syncService;

    public KeepaliveWatchdogContinuation(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever the watchdog call returned, suspended or completed.
        return SyncService.runKeepaliveWatchdog(this.syncService, this);
    }
}
