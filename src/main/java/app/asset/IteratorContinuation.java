/*
 * Resume state for AssetManager.syncSpentState, keeping an Iterator in L$0 across a suspension.
 * invokeSuspend stores the result, sets label's sign bit and re-enters syncSpentState with itself.
 */
package app.asset;

import java.util.Iterator;

public final class IteratorContinuation extends i6.c_2 {
    public Object result;
    public int label;
    public Iterator L$0;
    public final AssetManager this$0;

    public IteratorContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncSpentState(this);
    }
}
