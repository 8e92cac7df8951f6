/*
 * Saves pruneUnowned's locals across a suspension: a q6.f_2 value, a Set, a List, an Iterator, the
 * current UtxoEntity, a string, a flag and three ints. invokeSuspend stores the result, sets
 * label's sign bit and re-enters pruneUnowned with this object.
 */
package app.asset;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SetListScanContinuation extends i6.c_2 {
    public Set L$1;
    public List L$2;
    public Iterator L$3;
    public UtxoEntity L$4;
    public String L$5;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public q6.f_2 L$0;
    public final AssetManager this$0;

    public SetListScanContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pruneUnowned(null, null, false, this);
    }
}
