package app.asset

/** Rows deleted by a heal or prune pass, and the candidates it found (`txid:vout qty=… asset=…`). */
data class LegacyHealResult(val deleted: Int, val candidates: List<String>)
