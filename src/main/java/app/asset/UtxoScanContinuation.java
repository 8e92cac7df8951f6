/*
 * Saves pruneDeadBroadcastRows' locals across a suspension: a q6.e_2 value, an Iterator, the
 * current UtxoEntity, a string and two ints. invokeSuspend records the result, sets label's sign
 * bit and re-enters pruneDeadBroadcastRows with this object.
 */
package app.asset;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.Iterator;

public final class UtxoScanContinuation extends i6.c_2 {
    public Iterator L$1;
    public UtxoEntity L$2;
    public String L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public q6.e_2 L$0;
    public final AssetManager this$0;

    public UtxoScanContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pruneDeadBroadcastRows(null, this);
    }
}
