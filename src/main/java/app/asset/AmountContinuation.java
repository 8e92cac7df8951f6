/*
 * Keeps AssetManager.sendAssetTransfer's state across a suspension: two strings, an
 * AssetTransferPlan and three longs, plus the result and label. invokeSuspend stores the result,
 * sets label's sign bit and calls sendAssetTransfer again with this object.
 */
package app.asset;

import app.wallet.asset.AssetTransferPlan;

public final class AmountContinuation extends i6.c_2 {
    public AssetTransferPlan L$1;
    public String L$2;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;
    public String L$0;
    public final AssetManager this$0;

    public AmountContinuation(AssetManager assetRepository, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = assetRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendAssetTransfer(null, 0L, null, 0L, 0L, this);
    }
}
