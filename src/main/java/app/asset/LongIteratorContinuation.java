/*
 * Suspension state for HopResolver.resolveInputs, which keeps a Long, an Iterator and an int here.
 * invokeSuspend records the result, sets label's top bit and re-enters resolveInputs, passing this
 * frame.
 */
package app.asset;

import java.util.Iterator;

public final class LongIteratorContinuation extends i6.c_2 {
    public Iterator L$1;
    public int I$0;
    public Object result;
    public int label;
    public Long L$0;
    public final HopResolver this$0;

    public LongIteratorContinuation(HopResolver hopResolver, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveInputs(null, 0, this);
    }
}
