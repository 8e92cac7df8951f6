/*
 * Suspension frame for PrefsStep.execute, keeping the resumed result, state label and a
 * SharedPreferences reference.
 */
package app.sync;

import android.content.SharedPreferences;

import coroutines.internal.Continuation;

public final class SharedPrefsContinuation extends Continuation {

    public Object result;
    public int label;
    public final PrefsStep owner;
    public SharedPreferences prefs;

    public SharedPrefsContinuation(PrefsStep step, Continuation continuation) {
        super(continuation);
        this.owner = step;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        // Flags resumption in label's sign bit, then re-enters execute with null arguments and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
