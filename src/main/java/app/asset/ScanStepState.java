/*
 * Carries name, cachedCount and existsOnChain across suspensions of AssetManager.buildAssetInfo;
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls buildAssetInfo
 * again with null, false, null and this state.
 */
package app.asset;

/**
 * Continuation state for {@link AssetManager#buildAssetInfo}.
 */
public final class ScanStepState extends i6.c_2 {
    public Object result;
    public int label;
    public String name;
    public long cachedCount;
    public boolean existsOnChain;
    public final AssetManager owner;

    public ScanStepState(AssetManager assetManager, i6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildAssetInfo(null, false, null, this);
    }
}
