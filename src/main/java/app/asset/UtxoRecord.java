package app.asset;

import app.jalvinix.ui.TxOutputData;

public final class UtxoRecord {

    public final DecodedAssetHeader txid;

    /**
     * A boxed Integer with no null check, so it can be null. voutIndex is a primitive and always
     * holds a value.
     */
    public final Integer blockHeight;

    public final int voutIndex;

    public final TxOutputData payload;

    public UtxoRecord(DecodedAssetHeader txid, Integer blockHeight, int voutIndex, TxOutputData payload) {
        this.txid = txid;
        this.blockHeight = blockHeight;
        this.voutIndex = voutIndex;
        this.payload = payload;
    }
}
