/*
 * Keeps the name, callback, action and resumed result that AssetManager.resolveIssuance needs
 * between suspensions; invokeSuspend records the incoming value, sets the sign bit of label and
 * calls resolveIssuance again with four nulls.
 */
package app.asset;

/**
 * Continuation state for {@link AssetManager#resolveIssuance}.
 */
public final class ReconcileState extends i6.c_2 {
    public String name;
    public q6.c_2 callback;
    public q6.g_2 action;
    public Object result;
    public int label;
    public final AssetManager owner;

    public ReconcileState(AssetManager assetManager, g6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveIssuance(null, null, null, null, this);
    }
}
