/*
 * Keeps the suspended progress of SyncService.restoreSyncState between resumptions. The state
 * field holds the step, while bytes and spilledInt carry locals across suspension points. Each
 * resume re-enters that static method with this same object.
 */
package io.calmetia.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApprovalCoroutine extends ContinuationImpl {
    public byte[] bytes;
    public Object result;
    public int state;
    public int spilledInt;
    public final SyncService syncService;

    public ApprovalCoroutine(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumed call for the state machine.
        this.state |= Integer.MIN_VALUE;
        // Passing this object rather than a fresh one is what lets restoreSyncState find its saved
        // step and spilled values.
        return SyncService.restoreSyncState(this.syncService, this);
    }
}
