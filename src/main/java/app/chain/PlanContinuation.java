/*
 * Frame that keeps the state of SweepPlanner.evaluateHolding across a suspension and re-enters
 * that method on resume.
 */
package app.chain;

import app.coroutines.SuspendFrame;

/** Suspend state of {@link SweepPlanner#evaluateHolding}. */
public final class PlanContinuation extends SuspendFrame {
    public PlanContinuation(SweepPlanner owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // evaluateHolding is static, so the owner is passed first; the null and 0 arguments carry
        // no data.
        return SweepPlanner.evaluateHolding(this.owner, null, 0, this);
    }

    public Object result;
    public int label;
    public int stateBits;
    public final SweepPlanner owner;
}
