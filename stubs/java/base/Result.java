// Stand-in for the spelling base.Result of kotlin.Result: the boxed outcome, a value or a failure that
// kotlin.ResultKt.createFailure made.
package base;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
