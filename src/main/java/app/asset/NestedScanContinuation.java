/*
 * Saves retryUnnamedMetadata's state across suspensions: two Iterators, two Objects, three ints
 * and an AssetManager in L$0. invokeSuspend stores the result, sets label's sign bit and calls
 * retryUnnamedMetadata with this object.
 */
package app.asset;

import java.util.Iterator;

public final class NestedScanContinuation extends i6.c_2 {
    public Iterator L$1;
    public Object L$2;
    public Iterator L$3;
    public Object L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public AssetManager L$0;
    public final AssetManager this$0;

    public NestedScanContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retryUnnamedMetadata(this);
    }
}
