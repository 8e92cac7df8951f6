package app.node

/**
 * Fetch confirmation info via the node's explorer API.
 * Calls /explorer/tx/<txid> for block hash + confirmations, then /explorer/block/<hash>
 * for the block height.
 */
suspend fun DgbNodeClient.fetchConfirmedBlock(txid: String): TxConfirmation? {
    val txUrl = "${baseUrl()}/explorer/tx/$txid"
    val txJson = fetchJson(txUrl) ?: return null
    val blockHash = txJson.optString("blockhash", "")
    val confirmations = txJson.optLong("confirmations", 0L)
    // An unconfirmed transaction gives null before the block request is made.
    if (blockHash.isEmpty() || confirmations <= 0) return null
    val blockTime = txJson.optLong("blocktime", txJson.optLong("time", 0L))

    val blockUrl = "${baseUrl()}/explorer/block/$blockHash"
    val blockJson = fetchJson(blockUrl) ?: return null
    val blockHeight = blockJson.optLong("height", 0L)
    // A missing or zero height counts as failure, so height 0 is never reported.
    if (blockHeight <= 0L) return null

    return TxConfirmation(blockHeight, blockTime)
}
