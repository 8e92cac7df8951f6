package app.asset

import android.util.Log
import app.inputs.walkInputs
import app.rules.carriesAsset
import app.script.ScriptDecoder
import app.store.TxStore
import app.trace.InputTrace
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TxClient(
    val store: TxStore,
    val decoder: ScriptDecoder,
    val ledger: AssetLedger,
    val outpointRegistrar: (String, Int) -> Boolean,
    val lookup: Function1<*, *>,
    val mapper: Function1<*, *>,
    val holder: c6.m_2,
) {
    @Volatile
    var stamp: Long = 0L

    @Volatile
    var snapshot: Set<*>? = null

    /** Ids of listed transactions remembered as carrying no asset; they are skipped on later passes. */
    val noAssetTxids = HashSet<String>()

    val cache = Mutex()

    val index = ConcurrentHashMap<Any, Any>()

    /**
     * Reads the wallet's transactions that are not yet known, remembers those that carry no asset,
     * and holds out the outputs of those that do. Returns the number of outpoints newly held out.
     */
    suspend fun scanAndHoldOutpoints(
        txids: () -> Array<String?>?,
        scripts: (String) -> Array<String>?,
        script: (String) -> Array<String?>?,
        output: () -> Set<String>,
    ): Int = cache.withLock {
        val startedAt = System.nanoTime()
        var ownScripts: Set<String>? = null
        val inspected = HashSet<String>()
        val weights = HashMap<String, Long?>()
        var read = 0
        var rounds = 0
        var newlyHeld = 0

        // The listing may change while transactions are read, so it is taken again until nothing new shows up.
        while (true) {
            val current = txids() ?: throw IllegalStateException("the wallet's transactions could not be listed")

            val listed = HashSet<String>(current.size * 2)
            val toInspect = ArrayList<String>()
            for (id in current) {
                if (id == null || id.isBlank()) {
                    throw IllegalStateException("a listed transaction has no id")
                }
                // An id is queued only once per listing, and never if it is already remembered as
                // carrying no asset or was inspected earlier in this pass.
                if (listed.add(id) && id !in noAssetTxids && id !in inspected) {
                    toInspect.add(id)
                }
            }

            // Dropping ids that are no longer listed keeps the remembered set from growing past
            // the current listing.
            noAssetTxids.retainAll(listed)

            if (toInspect.isEmpty()) break
            rounds++
            if (rounds > 8) {
                throw IllegalStateException("the wallet's transaction set did not settle")
            }

            for (id in toInspect) {
                // Cancellation is checked per transaction; withLock releases the mutex when it
                // throws.
                coroutineContext.ensureActive()
                read++
                val lines = scripts(id) ?: throw IllegalStateException("a listed transaction could not be read")
                val outputs = ArrayList<TxOutput>(lines.size)
                for (line in lines) {
                    outputs.add(parseOutputLine(line))
                }

                // "6a" is OP_RETURN: the first such output holds the asset payload, if there is one.
                val marker = outputs.firstOrNull { it.script.startsWith("6a") }
                val payload = if (marker != null) {
                    val bytes = hexToBytes(marker.script) ?: throw IllegalStateException("an output script is not hex")
                    decoder.decode(bytes)
                } else {
                    null
                }
                if (payload == null) {
                    noAssetTxids.add(id)
                    continue
                }

                // Both sets are left untouched by failures above, so a transaction that throws
                // will be read again on the next pass.
                inspected.add(id)
                val inputLines = script(id)
                    ?: throw IllegalStateException("a listed transaction's inputs could not be read")
                // Each input line is "txid|vout"; a malformed one is kept as null.
                val inputs = ArrayList<Pair<String, Int>?>(inputLines.size)
                for (line in inputLines) {
                    val parts = line?.split("|", limit = 2)
                    val vout = parts?.getOrNull(1)?.toIntOrNull()
                    inputs.add(
                        if (parts != null && parts[0].length == 64 && vout != null && vout >= 0) {
                            Pair(parts[0], vout)
                        } else {
                            null
                        }
                    )
                }

                val fetchOutputs: suspend (String) -> List<TxOutput>? = { parentId ->
                    scripts(parentId)?.map { parseOutputLine(it) }
                }
                val trace = InputTrace(3)
                // A single malformed input means the walk is skipped and the weight comes from
                // remainderWeight instead.
                var weight: Long? = if (inputs.any { it == null }) {
                    null
                } else {
                    walkInputs(
                        inputs.filterNotNull(),
                        { parentId: String -> parentId in noAssetTxids },
                        fetchOutputs,
                        { parentId: String -> weights[parentId] },
                        trace,
                    )
                }
                if (weight == null) {
                    weight = remainderWeight(payload, id)
                }
                // Recorded before later ids are read, so a later transaction in this pass that
                // spends this one can reuse its weight.
                weights[id] = weight

                // The own scripts are fetched only once a transaction carrying an asset turns up,
                // and at most once per pass.
                val holdable = ownScripts ?: output().also { ownScripts = it }
                // Index of the first output that is not OP_RETURN.
                val firstIndex = outputs.firstOrNull { !it.script.startsWith("6a") }?.index
                for (txOutput in outputs) {
                    if (txOutput.script.startsWith("6a")) continue
                    // An empty script set means every output that is not OP_RETURN is considered.
                    if (holdable.isNotEmpty() && txOutput.script !in holdable) continue
                    // Because of the short-circuit, the registrar is called only for outputs that
                    // carry the asset, and only its true answers are counted.
                    if (carriesAsset(payload, txOutput.index, firstIndex, weight, lines.size)
                        && outpointRegistrar(id, txOutput.index)
                    ) {
                        newlyHeld++
                        if (trace.held.isNotEmpty()
                            && !carriesAsset(payload, txOutput.index, firstIndex, trace.total, lines.size)
                        ) {
                            logHeldOutputs(txOutput.index, id, trace.held)
                        }
                    }
                }
            }
        }

        if (read > 0) {
            Log.i(
                "AssetManager",
                "pre-spend pass: read $read transaction(s) in " +
                    "${(System.nanoTime() - startedAt) / 1000000} ms, ${noAssetTxids.size}" +
                    " remembered as carrying no asset, $newlyHeld outpoint(s) newly held out"
            )
        }
        newlyHeld
    }
}
