/*
 * Frame that keeps the state of MoveReconciler.reconcile across a suspension, including its cache,
 * pending and collected lists, iterator and current profile, and re-enters that method on resume.
 */
package app.chain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.coroutines.SuspendFrame;

/** Suspend state of {@link MoveReconciler#reconcile}. */
public final class SweepContinuation extends SuspendFrame {
    public Map cache;
    public List pending;
    public ArrayList collected;
    public Iterator iterator;
    public Profile current;

    public SweepContinuation(MoveReconciler reconciler, SuspendFrame completion) {
        super(completion);
        this.owner = reconciler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // The data argument is null, so reconcile must resume from this frame's fields.
        return this.owner.reconcile(null, this);
    }

    public int index;
    public List inputs;
    public List outputs;

    public Object result;
    public int stateBits;
    public final MoveReconciler owner;
}
