/*
 * Continuation that records the resumed result and re-enters MainActivity.maybeShowUpgradePrompt
 * with itself.
 */
package app.startup;

import io.calmetia.MainActivity;

public final class MainActivityContinuation extends i6.c_2 {
    public final MainActivity activity;
    public int flags;
    public Object lastResult;

    public MainActivityContinuation(MainActivity activity, i6.c_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Setting the sign bit of flags marks this object as being resumed rather than freshly
        // created.
        this.flags |= Integer.MIN_VALUE;
        return MainActivity.maybeShowUpgradePrompt(this.activity, this);
    }
}
