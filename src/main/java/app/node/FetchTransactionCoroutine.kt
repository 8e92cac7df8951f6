package app.node

/**
 * Fetch a single transaction via the node's explorer API.
 */
internal suspend fun DgbNodeClient.fetchTransaction(txid: String, blockHeight: Long): RawTxEntry? {
    val url = "${baseUrl()}/explorer/tx/$txid"
    val json = fetchJson(url) ?: return null
    val hex = json.optString("hex", "")
    if (hex.isBlank()) return null
    // Prefers blocktime, then time, then 0 when neither is present.
    val blockTime = json.optLong("blocktime", json.optLong("time", 0L))
    return RawTxEntry(hex, blockHeight, blockTime)
}
