// Stand-in for the spelling results.ResultKt of kotlin.ResultKt (= Y2.t_2's V and l).
package results;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        Y2.t_2.V(result);
    }

    public static Object createFailure(Throwable exception) {
        return Y2.t_2.l(exception);
    }
}
