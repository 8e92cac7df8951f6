/*
 * Carries HopResolver.evaluateCached across a suspension with a kotlin.Pair in L$0. On resume it
 * saves the result, marks label with the sign bit and calls evaluateCached again with itself.
 */
package app.asset;

public final class LengthContinuation extends i6.c_2 {
    public Object result;
    public int label;
    public kotlin.Pair L$0;
    public final HopResolver this$0;

    public LengthContinuation(HopResolver hopResolver, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluateCached(null, 0, 0, this);
    }
}
