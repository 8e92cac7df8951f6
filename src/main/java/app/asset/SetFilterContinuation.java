package app.asset;

import java.util.Iterator;
import java.util.Set;

/**
 * Saved locals of reconcileAssetRowsLocally: the input set, a q6.f_2 value, the iterator, its current
 * element, a flag and two ints.
 */
public final class SetFilterContinuation extends i6.c_2 {
    public q6.f_2 L$1;
    public Iterator L$2;
    public Object L$3;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public Set L$0;
    public final AssetManager this$0;

    public SetFilterContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells the method to resume from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reconcileAssetRowsLocally(null, null, false, this);
    }
}
