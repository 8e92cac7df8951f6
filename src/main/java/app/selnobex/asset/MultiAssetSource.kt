package app.selnobex.asset

/** Asks [sources] in order; the first usable answer wins. */
class MultiAssetSource(val sources: List<AssetSource>) : AssetSource {
    override suspend fun fetchAsset(assetId: String): AssetDataResponse? {
        for (source in sources) {
            source.fetchAsset(assetId)?.let { return it }
        }
        return null
    }

    /** The first endpoint's bytes whose id matches [txid]; unverified answers are skipped. */
    override suspend fun getRawTransaction(txid: String): ByteArray? {
        for (source in sources) {
            verifiedTxFetch(txid, source, txid.lowercase())?.let { return it }
        }
        return null
    }

    override suspend fun rawTransaction(txid: String): ByteArray? = getRawTransaction(txid)

    override fun describe(): String = sources.joinToString(", ", "MultiAssetSource[", "]") { it.describe() }
}
