/*
 * Resume state for HopResolver.resolveScript, keeping a string and an int. On resume it saves the
 * result, marks label's sign bit and calls resolveScript again with itself.
 */
package app.asset;

public final class StringContinuation extends i6.c_2 {
    public int I$0;
    public Object result;
    public int label;
    public String L$0;
    public final HopResolver this$0;

    public StringContinuation(HopResolver hopResolver, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveScript(null, 0, this);
    }
}
