// Stand-in for app.coroutines.SuspendFrame, the name app.chain's compiled suspend frames extend:
// Kotlin's ContinuationImpl (as i6.c_2).
package app.coroutines;

public abstract class SuspendFrame extends i6.c_2 {
    public SuspendFrame(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
