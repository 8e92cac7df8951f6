package inputs

import app.evaluation.ClipContentBuilder
import app.input.Checks
import app.uri.OperationType
import lookup.OutpointCache

/**
 * Asset units the [inputs] (txid, vout) of a transaction bring in, read from the native core:
 * each parent's rows for that output, plus its percent rows' share and the remainder when it is the
 * parent's last output, both from the parent's input total, whose own inputs are summed the same
 * way up to [OutpointCache.maxDepth] generations. An issuance parent creates its units, so its
 * inputs are not followed ([findIssuance] is not needed for that: the payload says so). Null when
 * some input cannot be valued.
 */
suspend fun sumInputAmounts(
    inputs: List<Pair<String, Int>>,
    outputsOf: (String) -> Array<String>?,
    @Suppress("UNUSED_PARAMETER") findIssuance: suspend (String) -> Any?,
    inputsOf: (String) -> Array<String>?,
    cache: OutpointCache,
): Long? = sumAt(inputs, outputsOf, inputsOf, cache, 0)

private val decoder = ClipContentBuilder(25, 0.toByte())

private fun sumAt(
    inputs: List<Pair<String, Int>>,
    outputsOf: (String) -> Array<String>?,
    inputsOf: (String) -> Array<String>?,
    cache: OutpointCache,
    depth: Int,
): Long? {
    var total = 0L
    for (input in inputs) {
        val key = input.first.lowercase() to input.second
        val units = if (cache.units.containsKey(key)) cache.units[key] else unitsAt(key, outputsOf, inputsOf, cache, depth).also { cache.units[key] = it }
        total += units ?: return null
    }
    return total
}

private fun unitsAt(
    outpoint: Pair<String, Int>,
    outputsOf: (String) -> Array<String>?,
    inputsOf: (String) -> Array<String>?,
    cache: OutpointCache,
    depth: Int,
): Long? {
    val (txid, vout) = outpoint
    // "index|amount|scriptHex" lines; the first OP_RETURN (6a) output holds the payload.
    val lines = outputsOf(txid)?.map { it.split("|", limit = 3) } ?: return null
    val scripts = lines.mapNotNull { parts -> parts.getOrNull(0)?.toIntOrNull()?.let { it to (parts.getOrNull(2) ?: "").lowercase() } }
    val marker = scripts.firstOrNull { it.second.startsWith("6a") } ?: return 0L
    val bytes = runCatching { ByteArray(marker.second.length / 2) { marker.second.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }.getOrNull()
    val header = bytes?.let { decoder.decode(it) } ?: return 0L
    val first = scripts.firstOrNull { !it.second.startsWith("6a") }?.first
    var units = Checks.amountForOutput(header, vout, first)
    if (vout == lines.size - 1 || Checks.paysPercent(header, vout)) {
        val parentTotal = if (header.operation == OperationType.ISSUANCE) {
            0L
        } else {
            if (depth + 1 >= cache.maxDepth) return null
            val parents = (inputsOf(txid) ?: return null).map { line ->
                val parts = line.split("|", limit = 2)
                val index = parts.getOrNull(1)?.toIntOrNull() ?: return null
                parts[0] to index
            }
            sumAt(parents, outputsOf, inputsOf, cache, depth + 1) ?: return null
        }
        units += Checks.percentForOutput(header, vout, parentTotal)
        if (vout == lines.size - 1) units += Checks.remainder(header, parentTotal) ?: return null
    }
    return units
}
