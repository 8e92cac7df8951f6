/*
 * Carries the suspended state of SyncService.pinCustomNode. label holds the step, result holds the
 * resumed value, and node keeps the CustomNode across suspension. Each resume calls pinCustomNode
 * again with this same object.
 */
package io.calmetia.service;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.velbevan.CustomNode;

public final class PinCustomNodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CustomNode node;
    public final SyncService syncService;

    public PinCustomNodeContinuation(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncService.serviceRunning;
        // Unlike the other continuations here, this one resumes through an instance method on the
        // held service.
        return this.syncService.pinCustomNode(this);
    }
}
