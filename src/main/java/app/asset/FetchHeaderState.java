/*
 * Keeps the label, a pair and the resumed result for BlockFetcher.getCachedCount; invokeSuspend
 * stores the incoming value, sets the sign bit of label and calls getCachedCount again with null,
 * 0 and this state.
 */
package app.asset;

import app.evaluation.BlockFetcher;

/**
 * Continuation state for {@link BlockFetcher#getCachedCount}.
 */
public final class FetchHeaderState extends i6.c_2 {
    public int label;
    public c6.h_2 pair;
    public Object result;
    public final BlockFetcher owner;

    public FetchHeaderState(BlockFetcher assetManager, i6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCachedCount(null, 0, this);
    }
}
