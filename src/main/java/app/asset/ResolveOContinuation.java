/*
 * Resume state for AssetManager.fetchTransaction, holding only the result and label. invokeSuspend
 * stores the result, flags label's sign bit and calls fetchTransaction with itself.
 */
package app.asset;

public final class ResolveOContinuation extends i6.c_2 {
    public int label;
    public Object result;
    public final AssetManager this$0;

    public ResolveOContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTransaction(null, this);
    }
}
