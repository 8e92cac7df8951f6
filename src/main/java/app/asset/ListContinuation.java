package app.asset;

/**
 * Resume state for classifyAsset: the input string and a ResolvedAssetFacts held across suspension.
 */
public final class ListContinuation extends i6.c_2 {
    public ResolvedAssetFacts L$1;
    public Object result;
    public int label;
    public String L$0;
    public final AssetManager this$0;

    public ListContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.classifyAsset(null, this);
    }
}
