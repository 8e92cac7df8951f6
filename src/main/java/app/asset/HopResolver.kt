package app.asset

import app.encoding.encodeTransfers
import app.evaluation.ClipContentBuilder
import app.model.EnumRegistry
import app.node.NodeFetcher
import app.uri.OperationType
import io.ixvilix.kmp.process.a_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Walks source transactions back from an output to decide whether the value
 * it carries is proven by a transfer carrier, held, or unverified.
 */
class HopResolver(
    private val fetcher: NodeFetcher,
    private val idExtractor: a_2,
    private val scriptParser: (ByteArray) -> ListPair?,
) {

    private val scriptDecoder = ClipContentBuilder(25, 0.toByte())
    private var requestCount = 0
    private val maxRequests = 200
    private val maxDepth = 64
    private val mutex = Mutex()
    /**
     * Caches fetch results by lowercased txid. `UNAVAILABLE` and `BOUND`
     * failures are not cached; `ID_MISMATCH` is.
     */
    private val resultCache: MutableMap<String, FetchResult> = mutableMapOf()
    private val chainCache: MutableMap<Pair<String, Int>, ProvenanceStatus> = mutableMapOf()

    suspend fun resolveScript(
        txid: String,
        vout: Int,
    ): ProvenanceResult {
        // The request budget restarts with each top-level call, so the 200 fetch limit applies to
        // one resolution and not to the object's lifetime.
        requestCount = 0
        val id = txid.lowercase()
        val fetch = fetchScript(id)
        val result = when (fetch) {
            is FetchFailed -> HeldState(fetch.reason)
            is FetchedScripts -> {
                // Only the last output of a transaction that carries a valid transfer script can
                // be checked; any other output is held at once.
                if (vout != fetch.scripts.values.size - 1 || classifyScripts(fetch.scripts) !is TransferScript) {
                    return HeldState(HoldReason.NOT_PROVABLE)
                }
                when (val status = evaluateCached(id, vout, 0)) {
                    is UnverifiedStatus -> ProvenStatus.INSTANCE
                    is ProvenValueStatus -> HeldState(HoldReason.NOT_PROVABLE)
                    is HeldStatus -> HeldState(status.reason)
                    else -> HeldState(HoldReason.NOT_PROVABLE)
                }
            }
        }
        return result
    }

    /** Holds the `mutex` for the duration of one check so the request
     * counter and caches are not used by two calls at once. */
    suspend fun resolveLocked(
        txid: String,
        vout: Int,
    ): ProvenanceResult = mutex.withLock { resolveScript(txid, vout) }

    /**
     * Fetches a raw source transaction and parses its scripts. The fetched
     * bytes must id to the requested txid through [idExtractor]; a mismatch is
     * `ID_MISMATCH`, distinct from `UNAVAILABLE`.
     *
     * - no data / fetch exception → `UNAVAILABLE`;
     * - id verification failure → `ID_MISMATCH`;
     * - parse failure → `UNAVAILABLE`;
     * - request limit reached → `BOUND`.
     *
     * Successful parses and id mismatches are cached.
     */
    suspend fun fetchScript(txid: String): FetchResult {
        val cached = resultCache[txid]
        if (cached != null) return cached
        // Cache hits return before this check, so repeated lookups of an already fetched txid
        // never use up the budget.
        if (requestCount >= maxRequests) return FetchFailed(HoldReason.BOUND)
        requestCount++
        val rawBytes = try {
            fetcher.invoke(txid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val result = if (rawBytes == null) {
            FetchFailed(HoldReason.UNAVAILABLE)
        } else {
            val parsedId = runCatching {
                idExtractor.invoke(rawBytes) as String?
            }.getOrNull()
            // A null id, including one from an extractor that threw, also counts as `ID_MISMATCH`.
            // The txid was lowercased by the caller.
            if (parsedId?.lowercase() != txid) {
                FetchFailed(HoldReason.ID_MISMATCH)
            } else {
                val scripts = runCatching {
                    scriptParser.invoke(rawBytes)
                }.getOrNull()
                if (scripts == null) FetchFailed(HoldReason.UNAVAILABLE) else FetchedScripts(scripts)
            }
        }
        if (result !is FetchFailed || result.reason == HoldReason.ID_MISMATCH) {
            resultCache[txid] = result
        }
        return result
    }

    /** Evaluates one output, caching every result except `BOUND` and
     * `UNAVAILABLE` holds. */
    suspend fun evaluateCached(
        txid: String,
        vout: Int,
        depth: Int,
    ): ProvenanceStatus {
        val key = Pair(txid, vout)
        // The cache is read before the depth check, so a result found at a shallow depth is reused
        // even when it is reached again deeper than `maxDepth`.
        chainCache[key]?.let { return it }
        // Depths 0 through 64 are evaluated, and only depth 65 and beyond are held as `BOUND`.
        if (depth > maxDepth) return HeldStatus(HoldReason.BOUND)
        val status = evaluateChain(txid, vout, depth)
        // `BOUND` and `UNAVAILABLE` depend on the budget and the network, so caching them would
        // stop a later call from retrying.
        if (status !is HeldStatus ||
            (status.reason != HoldReason.BOUND && status.reason != HoldReason.UNAVAILABLE)
        ) {
            chainCache[key] = status
        }
        return status
    }

    suspend fun evaluateChain(id: String, vout: Int, depth: Int): ProvenanceStatus {
        // An all-zero txid has no source transaction to walk.
        if (id == "0000000000000000000000000000000000000000000000000000000000000000") return UnverifiedStatus.INSTANCE
        val fetched = fetchScript(id)
        return when (fetched) {
            is FetchFailed -> HeldStatus(fetched.reason)
            is FetchedScripts -> {
                val outputs = fetched.scripts
                val last = outputs.values.size - 1
                if (vout !in outputs.values.indices) return HeldStatus(HoldReason.NOT_PROVABLE)
                val protocol = classifyScripts(outputs)
                if (protocol == ScriptKinds.NONE) {
                    // With no carrier, the last output passes on whatever single value its inputs
                    // prove, and every other output is unverified.
                    if (vout != last) return UnverifiedStatus.INSTANCE
                    val sum = resolveInputs(outputs, depth)
                    return when (sum) {
                        is SumHeld -> HeldStatus(sum.reason)
                        is NoSum -> UnverifiedStatus.INSTANCE
                        is SumValue -> ProvenValueStatus(sum.value)
                    }
                }
                if (protocol == ScriptKinds.INVALID) return HeldStatus(HoldReason.NOT_PROVABLE)
                val header = (protocol as TransferScript).header
                val instructions = header.transferInstructions
                // One instruction that points past the outputs makes the whole transaction not
                // provable, including outputs it never names.
                if (instructions.any { it.outputIndex >= outputs.values.size }) {
                    return HeldStatus(HoldReason.NOT_PROVABLE)
                }
                // A range instruction covers outputs 0..outputIndex.
                val outputTransfer = instructions.filter { instruction ->
                    if (instruction.range) vout <= instruction.outputIndex else instruction.outputIndex == vout
                }
                if (vout != last) {
                    // Exactly one plain, fixed-amount instruction must cover the output.
                    if (outputTransfer.isEmpty()) return UnverifiedStatus.INSTANCE
                    val first = outputTransfer.singleOrNull()
                        ?: return HeldStatus(HoldReason.NOT_PROVABLE)
                    if (first.range || first.percent) return HeldStatus(HoldReason.NOT_PROVABLE)
                    return if (first.amount == 0L) {
                        UnverifiedStatus.INSTANCE
                    } else {
                        ProvenValueStatus(first.amount)
                    }
                }
                // The last output takes the remainder and must not be addressed directly.
                if (outputTransfer.isNotEmpty()) {
                    return HeldStatus(HoldReason.NOT_PROVABLE)
                }
                // Version 3 only, no skips and no zero amounts.
                val fundingSound = header.version == 3 &&
                    instructions.all { !it.skip && it.amount != 0L }
                if (!fundingSound) return HeldStatus(HoldReason.NOT_PROVABLE)
                // Total value assigned by the instructions; percentages cannot be summed.
                var untouched = 0L
                var hasPercent = false
                for (t in instructions) {
                    if (t.percent) {
                        hasPercent = true
                        break
                    }
                    // A range instruction pays its amount to each covered output. Amount 100 with
                    // outputIndex 2 covers outputs 0, 1 and 2 and adds 300.
                    untouched += if (t.range) t.amount * (t.outputIndex + 1L) else t.amount
                }
                if (hasPercent) return HeldStatus(HoldReason.NOT_PROVABLE)
                when (val sum = resolveInputs(outputs, depth)) {
                    is SumHeld -> HeldStatus(sum.reason)
                    is NoSum -> if (untouched != 0L) HeldStatus(HoldReason.NOT_PROVABLE) else UnverifiedStatus.INSTANCE
                    is SumValue ->
                        if (sum.value != untouched) {
                            HeldStatus(HoldReason.NOT_PROVABLE)
                        } else {
                            UnverifiedStatus.INSTANCE
                        }
                }
            }
        }
    }

    /**
     * Classifies the transaction's outputs: no OP_RETURN output, one valid
     * transfer carrier, or anything else.
     */
    private fun classifyScripts(scripts: ListPair): EnumRegistry {
        // 0x6A is the OP_RETURN opcode. An empty script is never counted as a carrier.
        val carriers = scripts.values.filter { it.isNotEmpty() && it[0] == 0x6A.toByte() }
        if (carriers.isEmpty()) return ScriptKinds.NONE
        if (carriers.size > 1) return ScriptKinds.INVALID
        val unwrapped = carriers.mapNotNull {
            // Scripts shorter than 6 bytes, or whose payload lacks the two magic bytes, do not
            // count as transfer carriers.
            if (it.size < 6) return@mapNotNull null
            val payload = ClipContentBuilder.unwrapPayload(it) ?: return@mapNotNull null
            if (payload.size < 2) return@mapNotNull null
            val b0 = payload[0].toInt() and 0xFF
            val b1 = payload[1].toInt() and 0xFF
            it.takeIf { b0 == 0x44 && b1 == 0x41 }
        }
        if (unwrapped.isEmpty()) return ScriptKinds.INVALID
        val carrier = unwrapped.first()
        val header = scriptDecoder.decodeHeader(carrier) ?: return ScriptKinds.INVALID
        if (header.operation != OperationType.TRANSFER) return ScriptKinds.INVALID
        // Only versions 1 to 3 are accepted.
        if (header.version < 1 || header.version > 3) return ScriptKinds.INVALID
        val instructions = header.transferInstructions
        if (instructions.isEmpty()) return ScriptKinds.INVALID
        // Re-encode the instructions, put the declared version in, and require
        // the result to equal the carrier byte for byte.
        val canonical = runCatching {
            // The instructions are encoded with a fixed first argument, and the declared version
            // is then written over the version byte.
            encodeTransfers(2, instructions.map {
                TransferSpec(it.skip, it.range, it.percent, it.outputIndex, it.amount)
            })
        }.getOrNull() ?: return ScriptKinds.INVALID
        // 0x4C is OP_PUSHDATA1, which keeps the data length in the next byte. For [6A,12,...] of
        // size 20 the index is 20-18+2=4. With PUSHDATA1 and length L the size is 3+L, so the
        // index is 5.
        val pushLength = canonical[1].toInt() and 0xFF
        // The version byte follows the two magic bytes at the start of the pushed data.
        canonical[canonical.size - (if (pushLength == 0x4C) canonical[2].toInt() and 0xFF else pushLength) + 2] =
            header.version.toByte()
        // The byte-for-byte match rejects carriers that decode the same but are encoded
        // differently.
        if (!canonical.contentEquals(carrier)) {
            return ScriptKinds.INVALID
        }
        return TransferScript(header)
    }

    /** Walks the inputs; more than one proven input is not provable. */
    suspend fun resolveInputs(outputs: ListPair, depth: Int): SumResult {
        var sum = 0L
        var found = false
        // The keys are the spent (txid, vout) pairs, and each one is evaluated one level deeper.
        for (input in outputs.keys) {
            when (val status = evaluateCached(input.first.lowercase(), input.second, depth + 1)) {
                is UnverifiedStatus -> {} // Unverified inputs add nothing.
                is HeldStatus -> return SumHeld(status.reason)
                is ProvenValueStatus -> {
                    // Values from two proven inputs are never added together. A second proven
                    // input holds the whole sum.
                    if (found) return SumHeld(HoldReason.NOT_PROVABLE)
                    sum = status.value
                    found = true
                }
            }
        }
        return if (!found) NoSum else SumValue(sum)
    }
}
