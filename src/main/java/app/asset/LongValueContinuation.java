/*
 * Holds two ints and a long for HopResolver.evaluateChain while it is suspended. Resuming stores
 * the result, ORs Integer.MIN_VALUE into label and calls evaluateChain with this object.
 */
package app.asset;

public final class LongValueContinuation extends i6.c_2 {
    public int I$1;
    public long J$0;
    public Object result;
    public int label;
    public int I$0;
    public final HopResolver this$0;

    public LongValueContinuation(HopResolver hopResolver, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluateChain(null, 0, 0, this);
    }
}
