package app.trace

/**
 * What a walk over a transaction's inputs could prove: [total] units from the inputs it could read,
 * and up to [maxHeld] "txid:vout" inputs whose units are not known (for the held-output log).
 */
class InputTrace(val maxHeld: Int) {
    val held = ArrayList<String>()
    var total = 0L

    fun hold(txid: String, vout: Int) {
        if (held.size < maxHeld) held.add("${txid.take(12)}:$vout")
    }
}
