// Stand-in for R8's c6.k = kotlin.Result: a = exceptionOrNull of a boxed result value.
package c6;

public final class k {
    private k() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
