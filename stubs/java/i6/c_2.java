// Stand-in for R8's i6.c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl.
package i6;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements g6.Continuation {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
