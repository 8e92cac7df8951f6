package prover

import io.calmetia.core.asset.DecodedAssetHeader
import io.calmetia.core.db.entity.UtxoEntity

/**
 * Proves the asset units an input (txid:vout) brings: its transaction's payload header (known, or
 * decoded from the raw transaction hex), weighed by [provenUnits] (null while not proven).
 */
class AssetInputProver(
    private val rawTxHex: suspend (String) -> String?,
    /** The stored rows of an asset (for callers that check a proof against them). */
    val assetRows: suspend (String) -> List<UtxoEntity>,
    private val decodeHeader: suspend (String, Int, String) -> DecodedAssetHeader?,
    private val knownHeaders: Map<String, DecodedAssetHeader>,
    private val provenUnits: (DecodedAssetHeader, String) -> Long?,
) {
    suspend fun prove(txid: String, vout: Int): Long? {
        val header = knownHeaders[txid] ?: decodeHeader(txid, vout, rawTxHex(txid) ?: return null) ?: return null
        return provenUnits(header, txid)
    }
}
