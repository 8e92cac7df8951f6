/*
 * Keeps the label, hash and resumed result for BlockFetcher.loadEntry; invokeSuspend records the
 * incoming value, sets the sign bit of label, and calls loadEntry again with null and this state.
 */
package app.asset;

import app.evaluation.BlockFetcher;

/**
 * Continuation state for {@link BlockFetcher#loadEntry}.
 */
public final class FetchBlockState extends i6.c_2 {
    public int label;
    public Object result;
    public String hash;
    public final BlockFetcher owner;

    public FetchBlockState(BlockFetcher assetManager, i6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEntry(null, this);
    }
}
