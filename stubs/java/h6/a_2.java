// Stand-in for R8's h6.a_2 = kotlin.coroutines.intrinsics.CoroutineSingletons; the marker is the real one.
package h6;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
