// Stand-in for the spelling h6.CoroutineSingletons of CoroutineSingletons (= h6.a_2).
package h6;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = a_2.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
