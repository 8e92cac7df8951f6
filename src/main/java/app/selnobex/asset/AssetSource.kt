package app.selnobex.asset

import io.calmetia.core.bridge.NativeBridge

/** One indexer endpoint: raw transactions by id, and a short name for logs. */
interface EndpointSpec {
    /** The raw bytes of [txid], or null when this endpoint can't give them. */
    suspend fun getRawTransaction(txid: String): ByteArray?

    fun describe(): String
}

/** An asset indexer: asset data (rules, metadata CID, issuer) and raw transactions. */
interface AssetSource : EndpointSpec {
    /** The indexer's record of [assetId], or null when it has none or can't be reached. */
    suspend fun fetchAsset(assetId: String): AssetDataResponse?

    /** [fetchAsset] for [key]. */
    suspend fun load(key: String): Any? = fetchAsset(key)

    /** The raw transaction [txid], kept only when its bytes hash to [txid]. */
    suspend fun rawTransaction(txid: String): ByteArray? = verifiedTxFetch(txid, this, txid.lowercase())

    /** The id of a raw transaction, or null when the bytes don't parse. */
    fun computeId(bytes: ByteArray): String? = runCatching { NativeBridge.rawTransactionId(bytes) }.getOrNull()
}
