package lookup

/**
 * One pass's memo of outpoint -> asset units (null = not known), walked at most [maxDepth]
 * parent generations deep, and the outpoints the pass registered as asset carriers.
 */
class OutpointCache(val maxDepth: Int) {
    val units = HashMap<Pair<String, Int>, Long?>()
    val registered = HashSet<Pair<String, Int>>()

    fun record(txid: String, vout: Int) {
        registered.add(txid.lowercase() to vout)
    }
}
