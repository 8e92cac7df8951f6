/*
 * Suspended state of AssetManager.replayAssetOutpointExclusions: a HashMap, an Iterator, the
 * current UtxoEntity, an ArrayList and an int.
 */
package app.asset;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class MapBuildContinuation extends i6.c_2 {
    public HashMap L$0;
    public Iterator L$1;
    public UtxoEntity L$2;
    public ArrayList L$3;
    public Object result;
    public int label;
    public int I$0;
    public final AssetManager this$0;

    public MapBuildContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes here, so its lower bits are kept before
        // replayAssetOutpointExclusions is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.replayAssetOutpointExclusions(this);
    }
}
