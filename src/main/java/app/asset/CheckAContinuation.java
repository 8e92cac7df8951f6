/*
 * Resume state for HopChecker.classifyHop, holding only the result and label. invokeSuspend
 * records the result, raises label's sign bit and calls classifyHop again with itself.
 */
package app.asset;

public final class CheckAContinuation extends i6.c_2 {
    public int label;
    public Object result;
    public final HopChecker this$0;

    public CheckAContinuation(HopChecker hopChecker, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.classifyHop(null, this);
    }
}
