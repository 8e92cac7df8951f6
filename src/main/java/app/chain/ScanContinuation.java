/*
 * Frame that keeps the state of Obstacle.scan across a suspension and re-enters that method on
 * resume.
 */
package app.chain;

import app.coroutines.SuspendFrame;
import app.scan.Obstacle;

/** Suspend state of {@link Obstacle#scan}. */
public final class ScanContinuation extends SuspendFrame {
    public ScanContinuation(Obstacle owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // The data argument is null, so scan must resume from this frame's result and stateBits.
        return this.owner.scan(null, this);
    }

    public Object result;
    public int stateBits;
    public final Obstacle owner;
}
