package app.asset

// A transaction's first input: the previous txid and output index it spends.
data class FirstInput(
    val prevTxidHex: String,
    val prevVout: Int,
)
