package app.inputs

import app.asset.TxOutput
import app.asset.script
import app.evaluation.ClipContentBuilder
import app.input.Checks
import app.trace.InputTrace
import app.uri.OperationType

/**
 * Units of the asset the [inputs] (parent txid, vout) bring into a transaction, from each parent's
 * payload: what its rows pay that output, plus its percent rows' share and the remainder when it is
 * the parent's last output (both from the parent's own input weight, [weightOf]). Parents [noAsset]
 * names bring nothing. Null when an input cannot be valued; [trace] then holds the known part and
 * the inputs that were not.
 */
suspend fun walkInputs(
    inputs: List<Pair<String, Int>>,
    noAsset: (String) -> Boolean,
    outputsOf: suspend (String) -> List<TxOutput>?,
    weightOf: (String) -> Long?,
    trace: InputTrace,
): Long? {
    val decoder = ClipContentBuilder(25, 0.toByte())
    var complete = true
    for ((parentId, vout) in inputs) {
        if (noAsset(parentId)) continue
        val outputs = outputsOf(parentId)
        val header = outputs?.firstOrNull { it.script.startsWith("6a") }
            ?.let { line -> runCatching { ByteArray(line.script.length / 2) { line.script.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }.getOrNull() }
            ?.let { decoder.decode(it) }
        if (outputs == null) {
            complete = false
            trace.hold(parentId, vout)
            continue
        }
        // A parent without an asset payload carries none.
        if (header == null) continue
        val first = outputs.firstOrNull { !it.script.startsWith("6a") }?.index
        var units = Checks.amountForOutput(header, vout, first)
        if (vout == outputs.size - 1 || Checks.paysPercent(header, vout)) {
            // An issuance creates its units; its inputs bring none of them.
            val parentWeight = if (header.operation == OperationType.ISSUANCE) 0L else weightOf(parentId)
            val remainder = Checks.remainder(header, parentWeight)
            if (remainder == null) {
                complete = false
                trace.hold(parentId, vout)
                continue
            }
            units += Checks.percentForOutput(header, vout, parentWeight!!)
            if (vout == outputs.size - 1) units += remainder
        }
        trace.total += units
    }
    return if (complete) trace.total else null
}
