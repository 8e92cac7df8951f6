/*
 * Stores the suspended progress of SyncService.runZeroPeerWatchdog. label is the step, spilledInt
 * is an int local preserved across suspension, and result is the resumed value. Each resume
 * re-enters that static method with this object.
 */
package io.calmetia.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZeroPeerWatchdogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int spilledInt;
    public final SyncService syncService;

    public ZeroPeerWatchdogContinuation(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever the watchdog call returned.
        return SyncService.runZeroPeerWatchdog(this.syncService, this);
    }
}
