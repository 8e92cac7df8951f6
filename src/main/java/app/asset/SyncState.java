/*
 * Holds only a label and the resumed result for AssetManager.getUnspentList; invokeSuspend stores
 * the value, sets the sign bit of label and calls getUnspentList with this state alone.
 */
package app.asset;

/**
 * Continuation state for {@link AssetManager#getUnspentList}.
 */
public final class SyncState extends i6.c_2 {
    public int label;
    public Object result;
    public final AssetManager owner;

    public SyncState(AssetManager assetManager, i6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUnspentList(this);
    }
}
