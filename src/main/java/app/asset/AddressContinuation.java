/*
 * Holds the state of HopResolver.resolveLocked while it is suspended: a string, a J6.a_2 value and
 * two ints. invokeSuspend stores the result and calls resolveLocked again with this object.
 */
package app.asset;

public final class AddressContinuation extends i6.c_2 {
    public J6.a_2 L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public String L$0;
    public final HopResolver this$0;

    public AddressContinuation(HopResolver hopResolver, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = hopResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit of label, so its lower bits stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveLocked(null, 0, this);
    }
}
