/*
 * Keeps the iterator, set, address and label that AssetManager.countMatchingOutputs carries
 * between suspensions; invokeSuspend stores the resumed value and calls that method again with
 * null arguments and this state.
 */
package app.asset;

import java.util.Iterator;
import java.util.Set;

/**
 * Continuation state for {@link AssetManager#countMatchingOutputs}.
 */
public final class CollectUtxoState extends i6.c_2 {
    public Iterator blobIterator;
    public int parity;
    public Set quotePrefixesToBlob;
    public Object result;
    public int label;
    public String address;
    public final AssetManager owner;

    public CollectUtxoState(AssetManager assetManager, i6.c_2 continuation) {
        super(continuation);
        this.owner = assetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here; the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.countMatchingOutputs(null, null, null, this);
    }
}
