/*
 * Keeps sweepKnownTransactions' locals while it is suspended: a String array, a Map, a Set, a
 * string and three ints. invokeSuspend saves the result, sets label's sign bit and hands this back
 * to sweepKnownTransactions.
 */
package app.asset;

import java.util.Map;
import java.util.Set;

public final class MapKeysContinuation extends i6.c_2 {
    public Map L$1;
    public Set L$2;
    public String L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public String[] L$0;
    public final AssetManager this$0;

    public MapKeysContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sweepKnownTransactions(this);
    }
}
