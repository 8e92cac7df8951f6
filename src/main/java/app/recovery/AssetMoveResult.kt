package app.recovery

/** One asset-carrying coin moved to the destination: its txid, the "txid:vout" it spent, or why it failed. */
data class AssetMoveResult(val txid: String, val spentOutpoints: List<String>, val error: String?)
