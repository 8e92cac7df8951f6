/*
 * Resume state for HopChecker.inspectHop, holding only the result and label. invokeSuspend records
 * the result, raises label's sign bit and calls inspectHop again with itself.
 */
package app.asset;

public final class CheckDContinuation extends i6.c_2 {
    public int label;
    public Object result;
    public final HopChecker this$0;

    public CheckDContinuation(HopChecker hopChecker, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.inspectHop(null, this);
    }
}
