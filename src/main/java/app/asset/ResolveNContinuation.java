/*
 * Resume state for AssetManager.lookupStatus, keeping a string in L$0. invokeSuspend stores the
 * result, sets label's sign bit and re-enters lookupStatus with itself.
 */
package app.asset;

public final class ResolveNContinuation extends i6.c_2 {
    public Object result;
    public int label;
    public String L$0;
    public final AssetManager this$0;

    public ResolveNContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookupStatus(null, this);
    }
}
