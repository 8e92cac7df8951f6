package app.asset;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Saved locals of pruneOrphanedRows: the HashSet being filled, the UTXO iterator, the current
 * row, a string and two ints.
 */
public final class HashSetScanContinuation extends i6.c_2 {
    public HashSet L$1;
    public Iterator L$2;
    public UtxoEntity L$3;
    public String L$4;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public q6.e_2 L$0;
    public final AssetManager this$0;

    public HashSetScanContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label flags this as a resumption of the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pruneOrphanedRows(null, this);
    }
}
