/*
 * Continuation that stores the resumed result, sets the sign bit of flags, and re-enters
 * owner.step with two null arguments and itself.
 */
package app.startup;

public final class SuspendingContinuation extends i6.c_2 {
    public int flags;
    public Object lastResult;
    public final GameState owner;

    public SuspendingContinuation(GameState owner, i6.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.flags |= Integer.MIN_VALUE;
        return owner.step(null, null, this);
    }
}
