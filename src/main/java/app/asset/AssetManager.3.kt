package app.asset

import android.util.Log
import app.input.Checks
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.UtxoDao
import app.evaluation.ClipContentBuilder
import metadata.MetadataFetcher
import tally.Tally
import walk.AssetCollector
import java.util.concurrent.CancellationException

/**
 * Resolves asset data from the index lines of an asset and from the M3 spend-graph walk,
 * and retries metadata downloads for assets that are still unnamed.
 */
class AssetManager(
    private val utxoDao: UtxoDao,
    private val metadataDao: AssetMetadataDao,
    private val metadataFetcher: MetadataFetcher,
    private val decoder: ClipContentBuilder,
    private val resolutionCache: ResolutionCache,
    private val m3Resolver: Lazy<M3Resolver>,
) {

    /** Last logged list of unnamed assets, so the same list is logged only once. */
    private var lastUnnamedSummary: String? = null

    /**
     * Checks the remainder of an asset against the supply found by walking its spend graph.
     *
     * Returns null when the index lines are missing or unusable, false when nothing is indexed
     * yet for a ready 64-char hex id, and else the result of the remainder check.
     */
    suspend fun resolveCachedAsset(
        bSub: String,
        opts: Int,
        valueExtractor: (String) -> Array<String?>?,
        fetch: (String) -> Array<String?>?,
        normalizeHeader: () -> Boolean,
        bslines: MutableList<String>?,
        spentMap: Map<String, String>?,
    ): Boolean? {
        // `type|utxo|payload` lines of the asset; a failed lookup counts as not fetched.
        var lines: Array<String?>? = null
        // This flag tells a thrown lookup apart from one that returned null.
        var fetched = false
        try {
            lines = valueExtractor(bSub)
            fetched = true
        } catch (_: Throwable) {
        }

        if (lines == null) {
            // Ready only when the extractor returned without throwing and normalizeHeader returns
            // true; a throwing normalizeHeader counts as not ready.
            val ready = fetched && runCatching { normalizeHeader() }.getOrDefault(false)
            val isTxId = bSub.length == 64 &&
                bSub.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
            // A missing index for a 64-char hex id that is ready reads as false (nothing indexed
            // yet). Any other id, or a failed lookup, gives null.
            return if (ready && isTxId) false else null
        }
        if (lines.isEmpty()) return null

        val outputs = lines.mapNotNull { row ->
            if (row == null) return@mapNotNull null
            // With limit 3, a payload that contains '|' stays whole.
            val cols = row.split("|", limit = 3)
            // Rows with a non-numeric type or no payload are dropped.
            val type = cols.getOrNull(0)?.toIntOrNull() ?: return@mapNotNull null
            val payloadBytes = cols.getOrNull(2)?.let { hexToBytes(it) } ?: return@mapNotNull null
            type to payloadBytes
        }

        // The payload that starts with OP_RETURN (0x6a) carries the header.
        val entry = outputs.firstOrNull { (_, bytes) -> bytes.isNotEmpty() && bytes[0].toInt() == 0x6a }
            ?: return null
        val header = decoder.decodeHeader(entry.second) ?: return null

        // Type of the first output that is not an OP_RETURN payload.
        val type = outputs.firstOrNull { (_, bytes) -> bytes.isEmpty() || bytes[0].toInt() != 0x6a }?.first

        val outputsOf: suspend (String) -> Array<String?>? = { txid -> valueExtractor(txid) }
        val tally = Tally()

        // Walk the spend graph from the `txid|vout` starting points; any error leaves the supply unknown.
        val walked: Long? = try {
            val spendLines = fetch(bSub) ?: emptyArray()
            val starts = spendLines.mapNotNull { row ->
                if (row == null) return@mapNotNull null
                val parts = row.split("|", limit = 2)
                val vout = parts.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
                // Only 64-char txids with a non-negative vout become starting points.
                if (parts[0].length == 64 && vout >= 0) parts[0] to vout else null
            }
            val log: suspend (String) -> Unit = { message -> Log.d("AssetManager", message) }
            val spenderOf: suspend (String, Int) -> String? = { txid, vout -> spentMap?.get("$txid:$vout") }
            AssetCollector.collect(starts, log, outputsOf, spenderOf, tally)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of turning into an unknown
            // supply.
            throw e
        } catch (_: Exception) {
            null
        }

        // When the walk threw, the stored supply is checked instead.
        val actual = walked ?: storedSupply(header, bSub)
        // Walk messages are kept only when the walked total itself fails the remainder check.
        if (tally.messages.isNotEmpty() &&
            !Checks.checkRemainder(header, opts, type, tally.total, lines.size)
        ) {
            bslines?.addAll(tally.messages)
        }
        return Checks.checkRemainder(header, opts, type, actual, lines.size)
    }

    /**
     * Resolves an asset through the M3 walk; null while no resolution exists yet.
     */
    suspend fun resolveViaM3(assetId: String): ResolvedAsset? {
        val resolution = m3Resolver.value.resolve(assetId, false)
        if (resolution == null) {
            Log.d("AssetManager", "M3 walk: no resolution yet for $assetId")
            return null
        }
        // This only chooses the log label and does not change the result.
        val cached = resolutionCache.lookup(assetId) != null
        val source = if (cached) "cached" else "walked"
        Log.i(
            "AssetManager",
            "M3 resolved $assetId \u2192 ${resolution.assetId} (supply=${resolution.supply} div=${resolution.divisibility}; $source)",
        )
        return ResolvedAsset(resolution.assetId, resolution.issuanceRef, resolution.divisibility, resolution.supply)
    }

    /**
     * Fetches metadata again for every held asset whose stored name is missing or blank.
     */
    suspend fun retryUnnamedMetadata() {
        val unnamed = runCatching {
            val assetIds = utxoDao.getAll()
                .mapNotNull { it.assetId }
                .filter { it.isNotEmpty() && !it.startsWith("unresolved:") }
                .distinct()
            assetIds.filter { id ->
                val name = metadataDao.queryAssetMetadata(id)?.name
                name == null || name.isBlank()
            }
        }.getOrElse { return }
        if (unnamed.isEmpty()) return

        // Sorting makes the summary independent of order, so the same set is not logged twice.
        val summary = unnamed.sorted().joinToString()
        if (summary != lastUnnamedSummary) {
            lastUnnamedSummary = summary
            Log.i("AssetManager", "metadata retry: ${unnamed.size} asset(s) still unnamed: $summary")
        }
        for (assetId in unnamed) {
            // Each fetch is caught on its own, so one failure does not stop the rest.
            runCatching { metadataFetcher.fetch(assetId, null) }
                .onFailure { e -> Log.d("AssetManager", "metadata retry failed for $assetId", e) }
        }
    }
}
