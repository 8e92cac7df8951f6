package app.asset

// A paused walk's resume point.
data class WalkFrontier(
    val startTxid: String,
    val resumeTxid: String,
    val hopsWalked: Int,
)
