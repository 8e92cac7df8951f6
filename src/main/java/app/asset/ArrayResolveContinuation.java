/*
 * Saves resolveCachedAsset's locals between suspensions: a string, a List, a String array, an
 * AddressSpec, an Integer, a WitnessedOutputs and an int. On resume it stores the result, sets
 * label's sign bit and calls resolveCachedAsset with itself as the last argument.
 */
package app.asset;

import app.witness.WitnessedOutputs;

import java.util.List;

public final class ArrayResolveContinuation extends i6.c_2 {
    public List L$1;
    public String[] L$2;
    public AddressSpec L$3;
    public Integer L$4;
    public WitnessedOutputs L$5;
    public int I$0;
    public Object result;
    public int label;
    public String L$0;
    public final AssetManager this$0;

    public ArrayResolveContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveCachedAsset(null, 0, null, null, null, null, null, this);
    }
}
