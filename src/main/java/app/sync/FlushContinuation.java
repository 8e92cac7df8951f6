/*
 * Suspension frame for SyncRunner.runSync, holding the resumed result, the state label, three
 * pending functions, an item list, a queue function and a loop index between suspensions.
 */
package app.sync;

import java.util.List;

import coroutines.internal.Continuation;

import kotlin.jvm.functions.Function1;

public final class FlushContinuation extends Continuation {

    public Object result;
    public int label;
    public Function1 pendingFirst;
    public Function1 pendingSecond;
    public Function1 pendingThird;
    public List items;
    public Function1 queue;
    public int index;
    public final SyncRunner owner;

    public FlushContinuation(SyncRunner runner, Continuation continuation) {
        super(continuation);
        this.owner = runner;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks this call as a resumption before runSync is re-entered with null
        // arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSync(null, null, null, null, null, this);
    }
}
