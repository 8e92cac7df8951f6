/*
 * Frame that keeps the state of RawTransactionReader.readResult across a suspension and re-enters
 * that method on resume.
 */
package app.chain;

import app.coroutines.SuspendFrame;

/** Suspend state of {@link RawTransactionReader#readResult}. */
public final class ResultContinuation extends SuspendFrame {
    public ResultContinuation(RawTransactionReader owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // The data argument is null, so readResult must resume from this frame's result and
        // stateBits.
        return this.owner.readResult(null, this);
    }

    public Object result;
    public int stateBits;
    public final RawTransactionReader owner;
}
