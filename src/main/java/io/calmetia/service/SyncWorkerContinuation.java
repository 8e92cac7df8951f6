/*
 * Holds the result and step label for SyncWorker.doWork. invokeSuspend stores the result, sets
 * label's top bit and re-enters doWork with this object.
 */
package io.calmetia.service;

public final class SyncWorkerContinuation extends i6.c_2 {
    public int label;
    public Object result;
    public final SyncWorker syncWorker;

    public SyncWorkerContinuation(SyncWorker syncWorker, i6.c_2 continuation) {
        super(continuation);
        this.syncWorker = syncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.syncWorker.doWork(this);
    }
}
