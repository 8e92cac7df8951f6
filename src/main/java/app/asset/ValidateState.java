/*
 * Holds the label and resumed result for AssetManager.lookupRecord; invokeSuspend stores the
 * incoming value, sets the sign bit of label and calls lookupRecord again with null, 0 and this
 * state.
 */
package app.asset;

/**
 * Continuation state for {@link AssetManager#lookupRecord}.
 */
public final class ValidateState extends i6.c_2 {
    public int label;
    public Object result;
    public final AssetManager owner;

    public ValidateState(AssetManager assetManager, i6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupRecord(null, 0, this);
    }
}
