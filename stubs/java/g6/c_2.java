// Stand-in for R8's g6.c_2 = kotlin.coroutines.Continuation.
package g6;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
    /** A completion as these names: itself when it already is one, else a wrapper handing on to it. */
    @SuppressWarnings("unchecked")
    static Continuation of(Object completion) {
        if (completion == null || completion instanceof Continuation) {
            return (Continuation) completion;
        }
        return new Continuation.Wrapper((kotlin.coroutines.Continuation<Object>) completion);
    }
}
