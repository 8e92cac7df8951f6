/*
 * Groups a decoded asset header, a block height, an output index and a Function0 payload that
 * yields its value only when it is invoked; blockHeight is a boxed Integer, so it can be null.
 */
package app.asset;

import io.calmetia.core.asset.DecodedAssetHeader;
import kotlin.jvm.functions.Function0;

public final class UtxoRecord {

    public final DecodedAssetHeader txid;

    public final Integer blockHeight;

    public final int voutIndex;

    public final Function0<?> payload;

    public UtxoRecord(DecodedAssetHeader txid, Integer blockHeight, int voutIndex, Function0<?> payload) {
        this.txid = txid;
        this.blockHeight = blockHeight;
        this.voutIndex = voutIndex;
        this.payload = payload;
    }
}
