/*
 * Continuation that stores the resumed result, sets the sign bit of resumeLabel, and re-enters
 * target.a with a null first argument and itself.
 */
package app.startup;

public final class ResumableContinuation extends i6.c_2 {
    public int resumeLabel;
    public Object lastResult;
    public final D6.E_2 target;

    public ResumableContinuation(D6.E_2 target, g6.c_2 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return target.a(null, this);
    }
}
