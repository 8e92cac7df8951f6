// Stand-in for the spelling coroutines.internal.SuspendLambda of kotlin's SuspendLambda (= i6.i_2).
package coroutines.internal;

public abstract class SuspendLambda extends i6.i_2 {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
