package app.asset

// One transaction node in the asset walk, with the nodes below it.
internal class TxNode(
    val txid: String,
    val below: List<TxNode>,
) {
    /**
     * Starts at zero and is mutable, so callers assign it after construction.
     */
    var hops: Int = 0
}
