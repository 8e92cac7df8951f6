/*
 * Resume state for HopResolver.fetchScript, keeping a string and a HopResolver. On resume it saves
 * the result, marks label's sign bit and calls fetchScript again with itself.
 */
package app.asset;

public final class TxFetchContinuation extends i6.c_2 {
    public HopResolver L$1;
    public Object result;
    public int label;
    public String L$0;
    public final HopResolver this$0;

    public TxFetchContinuation(HopResolver hopResolver, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchScript(null, this);
    }
}
