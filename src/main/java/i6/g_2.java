/*
 * Base for coroutine bodies whose context is always g6.i_2.s. The constructor rejects a non-null
 * continuation that has any other context, and getContext returns that singleton.
 */
package i6;

public abstract class g_2 extends a_2 {
    public g_2(g6.c_2 continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != g6.i_2.s) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final g6.h_2 getContext() {
        return g6.i_2.s;
    }
}
