/*
 * Resume step for a suspending call on collector.a: it keeps the resumed result, sets the top bit
 * of label, and re-enters collector.a with itself as the continuation.
 */
package app.settings;

public final class CollectFlowContinuation extends coroutines.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final D6.E_2 collector;

    public CollectFlowContinuation(D6.E_2 collector, g6.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
