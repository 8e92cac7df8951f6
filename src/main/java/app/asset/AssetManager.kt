package app.asset

import android.util.Log
import app.callbacks.CallbackSet
import app.selnobex.asset.TxClient
import app.selnobex.asset.AssetSource
import app.camera.CallbackAdapter
import app.evaluation.ClipContentBuilder
import app.wallet2.Refused
import asset.metadata.AssetMetadataService
import wallet.db.dao.AssetBalance
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.TransactionDao
import wallet.db.dao.UtxoDaoContract
import app.wallet2.SyncHooks
import app.wallet2.TransactionCache
import app.wallet2.OutgoingTxStore
import io.calmetia.core.bridge.NativeBridge
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import wallet.db.dao.UtxoDao
import java.util.concurrent.CancellationException
import app.input.Checks
import app.wallet.asset.PlannedOutputRole
import app.assetstatus.assetStatus
import app.broadcast.ByteEncoder
import app.wallet2.Failure
import app.wallet2.SendResult
import app.wallet2.Success
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import wallet.db.dao.AssetMetadataDaoImpl
import wallet.db.dao.AssetQueries
import io.calmetia.core.db.entity.AssetMetadataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.selnobex.asset.ApiClient as RemoteApiClient
import app.selnobex.asset.TxOutLookup
import app.wallet.asset.SearchResult
import app.util.AppUtils
import io.calmetia.core.asset.DecodedAssetHeader
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import app.wallet.asset.AssetPlanner
import app.wallet.asset.IndexerUnconfirmed
import app.wallet.asset.NoConfirmedCover
import app.wallet.asset.NotPlanned
import app.wallet.asset.Planned
import app.wallet.asset.SpansAddresses
import prover.AssetInputProver
import app.wallet2.AssetRiskCode
import send.SendPreflight
import inputs.sumInputAmounts
import lookup.OutpointCache
import app.uri.OperationType
import transfer.isAssetOutput
import transfer.outputAmount
import transfer.remainderAmount
import app.remote.RawFetcher
import app.inputs.walkInputs
import app.rules.carriesAsset
import app.trace.InputTrace
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

/**
 * Tracks DigiAsset UTXOs: decodes OP_RETURN metadata outputs, parses transaction inputs and prunes
 * asset rows whose script the wallet does not own.
 */
class AssetManager(
    val utxoDao: UtxoDaoContract,
    val assetStore: TransactionDao,
    val balanceDao: AssetMetadataDao,
    val assetFetcher: AssetMetadataService,
    val assetSource: AssetSource,
    val listener: OutgoingTxStore,
    val balanceCache: TransactionCache,
    val dispatcher: HopChecker,
    val prefs: CallbackAdapter,
    bridge: TxClient,
) {
    @Volatile
    var lastRefreshMillis: Long = 0L

    var currentTip: String? = null

    val decoder = ClipContentBuilder(25, 0.toByte())

    val outpointRegistrar: (String, Int) -> Boolean = CallbackSet(24)

    val deleteAction: Function3<*, *, *, *>? = null

    val ioDispatcher: Function1<*, *>? = null

    val bridge: TxClient = bridge

    val computeDispatcher: Function1<*, *>? = null

    /** The asset indexer [lookupRecord] asks about an output; null = none. */
    var apiClient: RemoteApiClient? = null

    /** Whether an outpoint carries an asset; without one, replayAssetOutpointExclusions resolves it itself. */
    @JvmField var targetingOracle: (suspend (String, Int) -> Boolean?)? = null

    /** Where the send-path preflight reads the chain height from; null falls back to [readChainHeight]. */
    var chainHeightReader: (suspend CoroutineScope.() -> Long?)? = null

    init {
        // This runs before the properties declared below it are initialized, so the hook must not
        // read them during construction.
        SyncHooks.assetSync = AssetSyncHook(this, null)
    }

    val startingScripts = lazy(ServiceFactory(this, 0))

    val lazyRules = lazy(ServiceFactory(this, 1))

    @Volatile
    var excludedScripts: Set<String> = emptySet()

    val inFlight: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    val noAssetTxids = HashSet<String>()

    val clock: Mutex = Mutex()

    val cache: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /**
     * Parses raw output lines: keeps the first OP_RETURN script and the index of the first other output.
     * Null when any line is malformed or no OP_RETURN output decodes as asset metadata.
     */
    fun parseAssetOutputs(outputs: Array<String?>?, onResolve: () -> Unit): UtxoRecord? {
        if (outputs == null || outputs.isEmpty()) return null
        var dataScript: ByteArray? = null
        var firstPaymentIndex: Int? = null
        for (line in outputs) {
            // A single null or malformed line discards the whole result instead of skipping that
            // output.
            if (line == null) return null
            // limit = 3 keeps any further '|' characters inside the script field.
            val parts = line.split("|", limit = 3)
            val indexText = parts.getOrNull(0) ?: return null
            val index = indexText.toIntOrNull()?.takeIf { it >= 0 } ?: return null
            val scriptHex = parts.getOrNull(2) ?: return null
            val script = hexToBytes(scriptHex) ?: return null
            // Scripts starting with 0x6a (OP_RETURN) carry data; any other script, including an
            // empty one, counts as a payment output.
            if (script.isEmpty() || script[0] != 0x6a.toByte()) {
                // This keeps the index written in the line, not the line's position in the array.
                if (firstPaymentIndex == null) firstPaymentIndex = index
            } else if (dataScript == null) {
                dataScript = script
            }
        }
        val script = dataScript ?: return null
        val header = decoder.decode(script) ?: return null
        return UtxoRecord(header, firstPaymentIndex, outputs.size, { onResolve() })
    }

    /** True if the first OP_RETURN script among [outputs] decodes as DigiAsset metadata; null when there are no outputs. */
    fun hasAssetMarker(outputs: Array<String>?): Boolean? {
        if (outputs == null || outputs.isEmpty()) return null
        val script = outputs.asSequence()
            .mapNotNull { line -> line.split("|", limit = 3).getOrNull(2)?.let { hexToBytes(it) } }
            .firstOrNull { it.isNotEmpty() && it[0] == 0x6a.toByte() }
            ?: return false
        return decoder.decode(script) != null
    }

    /** Same check as [hasAssetMarker], over the outputs the native bridge reports for [txHash]. */
    fun txHasAssetMarker(txHash: String): Boolean? {
        // A bridge exception is reported as null, the same as a transaction with no outputs.
        val outputs = runCatching { NativeBridge.getTransactionOutputsForHash(txHash) }.getOrNull()
        if (outputs == null || outputs.isEmpty()) return null
        val script = outputs.asSequence()
            .mapNotNull { line -> line.split("|", limit = 3).getOrNull(2)?.let { hexToBytes(it) } }
            .firstOrNull { it.isNotEmpty() && it[0] == 0x6a.toByte() }
            ?: return false
        return decoder.decode(script) != null
    }

    /** Script hex of the wallet's first change address, or an empty set when it cannot be derived. */
    fun changeAddressScripts(): Set<String> {
        val address = runCatching { NativeBridge.getChangeAddress(0, 0) }.getOrNull()
        if (address == null || address.isBlank()) return emptySet()
        val script = runCatching { NativeBridge.addressToScriptPubKey(address) }.getOrNull() ?: return emptySet()
        return setOf(script.joinToString("") { "%02x".format(it) }.lowercase(Locale.ROOT))
    }

    /** Deletes asset rows whose script is not in [ownedScripts]; an empty owned set skips the prune. */
    suspend fun pruneUnowned(
        ownedScripts: Set<String>,
        nativeSpentState: suspend (String, Int) -> Int,
        dryRun: Boolean = false,
    ): LegacyHealResult {
        val owned = ownedScripts.map { it.lowercase(Locale.ROOT) }.toSet()
        // An empty owned set would mark every row unowned and delete all asset rows, so it aborts
        // instead.
        if (owned.isEmpty()) {
            Log.i("AssetManager", "pruneUnowned: owned-script set empty \u2014 skipping (safety)")
            return LegacyHealResult(0, emptyList())
        }
        val candidates = ArrayList<String>()
        var deleted = 0
        for (entity in utxoDao.getAssetUtxos()) {
            val script = toHex(entity.scriptPubKey).lowercase(Locale.ROOT)
            // Both sides are lowercased, so a case difference in hex never makes an owned row look
            // unowned.
            val isOwned = script.length > 0 && owned.contains(script)
            // The native spent state is only logged; it does not affect whether a row is deleted.
            val spentState = nativeSpentState(entity.txid, entity.vout)
            Log.i(
                "AssetManager",
                "assetRow ${entity.txid}:${entity.vout} asset=${entity.assetId} qty=${entity.assetQuantity}" +
                    " spent=${entity.spent} owned=$isOwned nativeSpentState=$spentState",
            )
            // Rows with an empty script are never deleted, since their ownership cannot be judged.
            if (!isOwned && script.length != 0) {
                candidates.add("${entity.txid}:${entity.vout} qty=${entity.assetQuantity} asset=${entity.assetId}")
                Log.i(
                    "AssetManager",
                    "pruneUnowned ${if (dryRun) "DRYRUN candidate" else "DELETE"}: ${entity.txid}:${entity.vout}" +
                        " qty=${entity.assetQuantity} asset=${entity.assetId}",
                )
                if (!dryRun) {
                    // deleteUtxo's return value is summed, so deleted counts the rows actually
                    // removed, which may be fewer than the candidates.
                    deleted += utxoDao.deleteUtxo(entity.txid, entity.vout)
                }
            }
        }
        Log.i("AssetManager", "pruneUnowned: ${candidates.size} candidates, deleted=$deleted, dryRun=$dryRun")
        return LegacyHealResult(deleted, candidates)
    }

    /** Prunes unowned asset rows; without [dryRun] an empty owned-script set is passed. */
    suspend fun pruneUnownedAssets(dryRun: Boolean) =
        pruneUnowned(
            if (dryRun) getAllAddresses() else emptySet(),
            { txid: String, vout: Int -> NativeBridge.outpointSpentState(txid, vout) },
            dryRun,
        )

    @JvmField
    @Volatile
    var trackedScripts: Set<String> = emptySet()

    suspend fun reconcileAssetRowsLocally(
        filterScripts: Set<String>,
        isSpentResolver: isSpentResolver,
        applyScriptFilter: Boolean
    ): Int {
        var pruned = 0
        // With an empty filter set, pruning is skipped; otherwise every row with a script would
        // match.
        if (applyScriptFilter && filterScripts.isNotEmpty()) {
            // Rows with an empty script are never pruned; filter entries must be hex strings to
            // match.
            val rowsToPrune = utxoDao.getAll().filter { row ->
                row.scriptPubKey.isNotEmpty() && !filterScripts.contains(toHex(row.scriptPubKey))
            }
            for (u in rowsToPrune) {
                pruned += utxoDao.deleteUtxo(u.txid, u.vout)
            }
        }
        // Rows are fetched again so the spent pass sees the result of pruning.
        for (u in utxoDao.getAll()) {
            // 0 = spent, 1 = unspent, anything else = unknown (row left as is)
            val desiredSpent = when (isSpentResolver(u.txid, u.vout)) {
                0 -> true
                1 -> false
                else -> null
            }
            // Writes only when the state changes; unknown answers leave the row untouched.
            if (desiredSpent != null && u.spent != desiredSpent) {
                utxoDao.setSpent(u.txid, u.vout, desiredSpent)
            }
        }
        if (pruned > 0) {
            Log.i("AssetManager", "reconcileAssetRowsLocally: pruned $pruned phantom row(s)")
        }
        return pruned
    }

    suspend fun syncSpentState() {
        val rows = utxoDao.getAll()
        for (row in rows) {
            val desiredSpent = when (NativeBridge.outpointSpentState(row.txid, row.vout)) {
                0 -> true
                1 -> false
                else -> null
            }
            if (desiredSpent != null && row.spent != desiredSpent) {
                utxoDao.setSpent(row.txid, row.vout, desiredSpent)
            }
        }
    }

    suspend fun replayAssetOutpointExclusions(): Int {
        var replayed = 0
        // One cache serves every row in this pass.
        val scriptCache = HashMap<String, String>()
        for (row in utxoDao.getAll()) {
            if (row.spent) continue
            val entries = ArrayList<String>()
            // Rows carrying an asset are always held out; for the rest a missing answer holds the row out too.
            val holdOut: Boolean
            if (row.assetQuantity > 0L) {
                holdOut = true
            } else {
                val targeted: Boolean? = try {
                    val oracle = targetingOracle
                    if (oracle != null) {
                        oracle(row.txid, row.vout)
                    } else {
                        resolveCachedAsset(row.txid, row.vout, { arrayOf<String?>(*NativeBridge.getTransactionOutputsForHash(it)) }, { arrayOf<String?>(*NativeBridge.getTransactionInputsForHash(it)) }, { NativeBridge.isWalletLoaded() }, entries, scriptCache)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so a cancelled coroutine stops instead of being
                    // treated as a missing answer.
                    throw e
                } catch (e: Exception) {
                    Log.d("AssetManager", "replay: no targeting answer for a row; holding it out", e)
                    null
                }
                // A null answer, including one from a failed lookup, holds the row out.
                holdOut = targeted ?: true
            }
            if (!holdOut) continue
            // A registrar that throws counts as not granted, so the row is neither counted nor
            // logged.
            val granted = try {
                outpointRegistrar(row.txid, row.vout)
            } catch (t: Throwable) {
                false
            }
            if (granted) {
                replayed++
                logHeldOutputs(row.vout, row.txid, entries)
            }
        }
        if (replayed > 0) {
            Log.i("AssetManager", "replayAssetOutpointExclusions: $replayed outpoint(s) held out of the spendable set")
        }
        return replayed
    }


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
        val tally = InputTrace(3)

        // Weigh the `txid|vout` inputs by their parents' payloads (walkInputs); an input that cannot be valued leaves the supply unknown.
        val walked: Long? = try {
            val spendLines = fetch(bSub) ?: emptyArray()
            val starts = spendLines.mapNotNull { row ->
                if (row == null) return@mapNotNull null
                val parts = row.split("|", limit = 2)
                val vout = parts.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
                // Only 64-char txids with a non-negative vout become starting points.
                if (parts[0].length == 64 && vout >= 0) parts[0] to vout else null
            }
            walkInputs(starts, { false }, { id -> outputsOf(id)?.map { parseOutputLine(it) } }, { null }, tally)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of turning into an unknown
            // supply.
            throw e
        } catch (_: Exception) {
            null
        }

        // When the walk threw or could not value every input, a recorded remainder proof is checked instead.
        val actual = walked ?: remainderWeight(header, bSub)
        // Walk messages are kept only when the walked total itself fails the remainder check.
        if (tally.held.isNotEmpty() &&
            !Checks.checkRemainder(header, opts, type, tally.total, lines.size)
        ) {
            bslines?.addAll(tally.held)
        }
        return Checks.checkRemainder(header, opts, type, actual, lines.size)
    }

    /**
     * Resolves an asset through the M3 walk; null while no resolution exists yet.
     */
    suspend fun resolveViaM3(assetId: String): ResolvedAsset? {
        val resolution = (lazyRules.value as TxWalker).walk(assetId, false)
        if (resolution == null) {
            Log.d("AssetManager", "M3 walk: no resolution yet for $assetId")
            return null
        }
        // This only chooses the log label and does not change the result.
        val cached = dispatcher.findFacts(assetId) != null
        val source = if (cached) "cached" else "walked"
        Log.i(
            "AssetManager",
            "M3 resolved $assetId \u2192 ${resolution.assetId} (supply=${resolution.totalSupply} div=${resolution.divisibility}; $source)",
        )
        return ResolvedAsset(resolution.assetId, resolution.totalSupply, resolution.divisibility, resolution.metadataCid)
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
                val name = balanceDao.queryAssetMetadata(id)?.name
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
            runCatching { assetFetcher.fetchMetadata(assetId, null) }
                .onFailure { e -> Log.d("AssetManager", "metadata retry failed for $assetId", e) }
        }
    }


    /** signs and broadcasts an asset send produced by [sendAsset]'s plan, re-checking the fee. */
    suspend fun sendAssetTransfer(
        assetId: String,
        units: Long,
        toAddress: String,
        feeRate: Long,
        maxFee: Long,
    ): SendResult {
        // step 1: build the plan.
        val plan = when (val res = sendAsset(assetId, units, toAddress, feeRate)) {
            is app.asset.Planned -> res.plan
            is app.asset.NotPlanned -> return res.result
        }
        // step 2: re-check the fee against the ceiling the user approved.
        val change = plan.changeSats
        // Proceeds only when maxFee is positive and changeSats lies within 0..maxFee; for example,
        // maxFee 500 with changeSats 600 returns Failure before anything is signed.
        if (maxFee <= 0 || change < 0 || change > maxFee) {
            return Failure("The network fee is now higher than the one you approved. Review the send again.")
        }
        // build inputs in the order dictated by the plan (asset inputs first, then dgb).
        val inputs: List<UtxoEntity> = plan.assetInputs + plan.dgbInputs
        // Txids are lowercased so the same outpoint written in different hex case counts as a
        // duplicate, which makes the set smaller than the list.
        val inputKeys = inputs.mapTo(hashSetOf()) { it.txid.lowercase() to it.vout }
        if (inputKeys.size != inputs.size) {
            return Failure("An input is listed more than once")
        }
        // step 3: translate each output role to the raw address/script expected by the jni.
        val outAddresses = mutableListOf<String>()
        val outSatoshis = mutableListOf<Long>()
        val outScripts = mutableListOf<String>()
        // The three lists get exactly one entry per output, so they stay index-aligned with
        // plan.outputs in plan order.
        for (output in plan.outputs) {
            val sats = output.sats
            when (output.role) {
                PlannedOutputRole.RECIPIENT_MARKER -> {
                    outAddresses.add(toAddress)
                    outSatoshis.add(sats)
                    outScripts.add("")
                }
                PlannedOutputRole.DGB_CHANGE, PlannedOutputRole.ASSET_CHANGE_MARKER -> {
                    outAddresses.add("")
                    outSatoshis.add(sats)
                    // Each byte becomes two lowercase hex digits, so byte 0x0a is written as "0a".
                    outScripts.add(plan.sourceScript.joinToString("") { "%02x".format(it) })
                }
                PlannedOutputRole.ASSET_DATA -> {
                    outAddresses.add("")
                    outSatoshis.add(sats)
                    outScripts.add(plan.opReturnScript.joinToString("") { "%02x".format(it) })
                }
            }
        }
        // step 4: hand the tx to the native layer to build and sign.
        val signedHex = NativeBridge.buildAndSignAssetTransferTx(
            inputs.map { it.txid }.toTypedArray(),
            inputs.map { it.vout }.toIntArray(),
            inputs.map { it.satoshis }.toLongArray(),
            inputs.map { toHex(it.scriptPubKey) }.toTypedArray(),
            outAddresses.toTypedArray(),
            outSatoshis.toLongArray(),
            outScripts.toTypedArray(),
        ) ?: return Failure("Native build/sign failed")
        val signedBytes = hexToBytes(signedHex) ?: return Failure("Bad signed-tx hex")
        // step 5: broadcast the signed tx.
        val txid = ByteEncoder.broadcast(signedBytes)
            ?: return Failure("Broadcast failed — check peer connection")
        // step 6: reconcile balances and fire the send listener.
        kotlin.runCatching { syncSpentState() }
        listener?.notifySent(
            txid,
            6000,
            plan.changeSats,
            changeAddress = toAddress,
            isLastTransaction = false,
        )
        balanceCache?.saveTransactions()

        return Success(txid)
    }

    /** sweeps every transaction known to the native layer to discover any asset transactions. */
    suspend fun sweepKnownTransactions(): Int {
        val txids = NativeBridge.getAllTransactionHashes() ?: return 0
        // If the details call throws, there are no rows and every txid is swept with false.
        val availabilityRows = runCatching {
            NativeBridge.getTransactionDetails().trim().lines()
        }.getOrNull() ?: emptyList()
        // txid -> column 3 is at least Int.MAX_VALUE and column 5 is positive
        val iswTxids = HashMap<String, Boolean>()
        for (row in availabilityRows) {
            if (row.isBlank()) continue
            val columns = row.split("|")
            if (columns.size < 6) continue
            val rowTxid = columns[0]
            if (rowTxid.isBlank()) continue
            val column3 = columns[3].toLongOrNull() ?: 0L
            val column5 = columns[5].toLongOrNull() ?: 0L
            // A later row with the same txid overwrites the earlier one. Unparsable columns count
            // as 0, which gives false.
            iswTxids[rowTxid] = column5 > 0L && column3 >= Int.MAX_VALUE.toLong()
        }

        val ownedAddresses = getAllAddresses()
        val found = txids.count { txid ->
            if (txid.isBlank()) return@count false
            // A txid is counted when processAssetTransaction returns a non-null value. A failure is logged
            // and the sweep moves on to the next txid.
            runCatching { processAssetTransaction(txid, ownedAddresses, iswTxids[txid] ?: false, refreshCache = false) }
                .onFailure { Log.d("AssetManager", "sweep: processIncoming failed for $txid", it) }
                .getOrNull() != null
        }
        Log.i("AssetManager", "sweepKnownTransactions: ${txids.size} txs scanned, $found asset txs found")
        // Runs even when no asset txs were found.
        retryUnnamedMetadata()
        return found
    }

    /** classifies an asset by its stored rule and whether its stored rules JSON is non-empty. */
    suspend fun classifyAsset(assetId: String): RuleResult {
        val rule = dispatcher.findFactsByTxid(assetId)
        // This is null when no JSON is stored or it does not parse, and false for an empty object.
        val hasRules = balanceDao.getAssetOwnershipDirect(assetId)?.let { json ->
            runCatching { JSONObject(json).length() > 0 }.getOrNull()
        }
        return assetStatus(rule?.issuanceOpcode, rule?.issuanceLocked, hasRules)
    }

    /** walks for the asset's rule, looks up its rules and classifies the asset. */
    suspend fun findRule(assetId: String): Pair<ResolvedAssetFacts?, RuleResult> {
        val rule = try {
            (lazyRules.value as TxWalker).walk(assetId, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Wrapped so that a failure while logging cannot escape this handler.
            runCatching { Log.w("AssetManager", "rule walk failed for $assetId", e) }
            null
        }
        // Without a rule, the rules lookup is skipped and the state is UNKNOWN.
        val state = if (rule == null) {
            RuleResult.UNKNOWN
        } else {
            val hasRules = runCatching {
                assetFetcher.persistRules(rule.assetId)
            }.onFailure {
                if (it is CancellationException) throw it
                runCatching { Log.w("AssetManager", "rules lookup failed for ${rule.assetId}", it) }
            }.getOrNull()
            assetStatus(rule.issuanceOpcode, rule.issuanceLocked, hasRules)
        }
        return rule to state
    }


    suspend fun countMatchingOutputs(txid: String, scripts: Set<String>, outputs: List<String>): Int {
        // Both sides are lowercased with Locale.ROOT so hex matching ignores case and the device
        // locale.
        val wanted = scripts.map({ script -> script.lowercase(Locale.ROOT) }).toSet()
        var count = 0
        for (line in outputs) {
            val parts = line.split("|")
            // Lines with fewer than three '|' fields, a non-numeric index or an empty script are
            // skipped.
            if (parts.size < 3) continue
            val index = parts[0].toIntOrNull()
            if (index != null) {
                val script = parts[2]
                if (script.isEmpty()) continue
                if (wanted.contains(script.lowercase(Locale.ROOT))) {
                    // count adds whatever updateOutput returns for each matching output.
                    count += (utxoDao as UtxoDao).updateOutput(txid, index)
                }
            }
        }
        return count
    }

    suspend fun resolveIssuance(
        txid: String,
        fetchTx: RefAdapter,
        extractOpReturn: (ByteArray) -> ByteArray?,
        deriveAssetId: (String, Int, Int, Int) -> String?
    ): Any? {
        // A missing transaction returns StepStop, while a missing or unparsable OP_RETURN returns
        // PendingApproval.
        val txBytes = fetchTx.invoke(txid) as ByteArray? ?: return StepStop
        val script = extractOpReturn(txBytes) ?: return StepPendingApproval
        val payload = decoder.parse(script) ?: return StepPendingApproval
        var result: Any? = StepPendingApproval
        when (payload.operation.ordinal) {
            0 -> {
                val locked = payload.locked
                if (!locked) {
                    Log.d("AssetManager", "M3 hop: unlocked issuance at $txid — M1.2b gap")
                    return StepPendingApproval
                }
                val input = parseTxInput(txBytes) ?: return StepPendingApproval
                var policyCode = when (payload.aggregation.ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                // runCatching turns a thrown exception from deriveAssetId into PendingApproval,
                // the same as a null id.
                val assetId = runCatching {
                    deriveAssetId(input.prevTxidHex, input.prevVout, policyCode, payload.divisibility)
                }.getOrNull() ?: return StepPendingApproval
                // A missing amount is recorded as 0.
                val amount = payload.amount?.toLong() ?: 0L
                val found = ResolvedAssetFacts(assetId, amount, payload.divisibility, payload.metadataRef, payload.opcode, locked)
                result = Issuance(found)
            }
            1 -> {
                val input = parseTxInput(txBytes) ?: return StepPendingApproval
                // Ordinal 1 resolves nothing here and hands back the spent input's txid as the
                // next lookup.
                result = Transfer(input.prevTxidHex)
            }
            // Ordinal 2 leaves result at StepPendingApproval.
            2 -> {
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return result
    }

    /** One hop of the M3 walk ([TxWalker]): [resolveIssuance] over the core's copy of [txid]. */
    suspend fun classifyProvenanceHop(txid: String): Any? = resolveIssuance(
        txid,
        { id -> runCatching { NativeBridge.getSerializedTransactionForHash(id) }.getOrNull()?.takeIf { it.isNotEmpty() } },
        // The core gives the OP_RETURN data; the decoder reads it as a script.
        { raw -> runCatching { NativeBridge.getOpReturnData(raw) }.getOrNull()?.let { byteArrayOf(0x6a, 0x4c, it.size.toByte()) + it } },
        { prevTxid, prevVout, aggregation, divisibility -> NativeBridge.deriveIssuanceAssetId(prevTxid, prevVout, true, aggregation, divisibility) },
    )

    /**
     * Any failure in the native dump yields an empty set; blank lines and addresses without a
     * script are dropped.
     */
    fun getAllAddresses(): Set<String> =
        runCatching {
            NativeBridge.dumpAllAddresses()
                .lineSequence()
                .map({ it.trim() })
                .filter({ it.isNotEmpty() })
                .mapNotNull({ addressToScriptHex(it) })
                .toSet()
        }.getOrDefault(emptySet())

    suspend fun getUnspentList(): Set<Any?> =
        (AppUtils.executeWithConnection(
            (utxoDao as UtxoDao).db,
            io.ixvilix.kmp.process.a_2(12),
            true,
            false
        ) as Iterable<Any?>).toSet()

    suspend fun lookupRecord(txid: String, index: Int): SearchResult =
        apiClient?.let { client ->
            withContext(Dispatchers.IO, TxOutLookup(client, txid, index)) as SearchResult?
        }
            ?: SearchResult.Empty

    suspend fun buildAssetInfo(txid: String, invert: Boolean, scripts: Set<String>?): AssetTxAmount? {
        val outputs = NativeBridge.getTransactionOutputsForHash(txid)
        var sum: Long? = null
        if (outputs != null && outputs.isNotEmpty()) {
            val parsed = ArrayList<ParsedOut>()
            for (line in outputs) {
                // With limit 3, any further '|' stays inside the script field instead of splitting
                // it.
                val parts = line.split("|", limit = 3)
                var out: ParsedOut? = null
                if (parts.size >= 3) {
                    val index = parts[0].toIntOrNull()
                    if (index != null) {
                        val bytes = hexToBytes(parts[2])
                        if (bytes != null) {
                            out = ParsedOut(index, bytes)
                        }
                    }
                }
                if (out != null) {
                    parsed.add(out)
                }
            }
            // 106 is OP_RETURN; the first such output carries the asset payload
            val opReturn = parsed.firstOrNull({
                it.script.isNotEmpty() && it.script[0] == 106.toByte()
            })
            if (opReturn != null) {
                val payload = decoder.parse(opReturn.script)
                if (payload != null) {
                    // The index of the first non-OP_RETURN output is passed on to amountForOutput;
                    // it is null when every output is OP_RETURN.
                    val firstRegular =
                        parsed.firstOrNull({
                            !(it.script.isNotEmpty() && it.script[0] == 106.toByte())
                        })
                    val firstIndex = firstRegular?.vout
                    // A null scripts argument falls back to every wallet address; an empty set
                    // matches nothing unless invert is set.
                    val owned = scripts ?: getAllAddresses()
                    var total = 0L
                    for (output in parsed) {
                        if (output.script.isEmpty() || output.script[0] != 106.toByte()) {
                            // Scripts are compared as lowercase hex of their bytes, so owned
                            // entries only match in that same lowercase hex form.
                            var matches =
                                if (owned.isNotEmpty() && owned.contains(
                                        output.script.joinToString("") { "%02x".format(it) }
                                    )
                                ) 1 else 0
                            // With invert set, the match flips and only outputs whose script is
                            // not in owned are summed. An empty owned set then counts every
                            // non-OP_RETURN output.
                            if (invert) {
                                matches = if (matches == 0) 1 else 0
                            }
                            if (matches != 0) {
                                total += Checks.amountForOutput(payload, output.vout, firstIndex)
                            }
                        }
                    }
                    // A total of zero leaves sum null, so the method returns null, as it also does
                    // with no outputs, no OP_RETURN or an undecodable payload.
                    if (total > 0L) sum = total
                }
            }
        }
        val amount = sum ?: return null
        val assetId = AppUtils.executeWithConnection(
            (utxoDao as UtxoDao).db,
            AssetQueries(txid, 10),
            true,
            false
        ) as String?
        val entity: AssetMetadataEntity? = if (assetId == null) null else (balanceDao as AssetMetadataDaoImpl).queryAssetMetadata(assetId)
        // A blank name becomes null, a blank or missing symbol falls back to the name, and
        // decimals default to 0 without metadata.
        var name = entity?.name?.takeUnless { it.isBlank() }
        val decimals = entity?.decimals ?: 0
        val symbol = entity?.symbol?.takeUnless { it.isBlank() } ?: name
        return AssetTxAmount(amount, decimals, symbol, name)
    }

    suspend fun fetchTransaction(txid: String): Any? = (findRule(txid) as Pair<*, *>).second

    suspend fun lookupStatus(assetId: String): RuleResult {
        val dao = utxoDao as UtxoDao
        val entities = AppUtils.executeWithConnection(dao.db, AssetQueries(assetId, 9), true, false) as List<UtxoEntity>
        val entity = entities.firstOrNull() ?: return RuleResult.UNKNOWN
        val txid = entity.txid
        val pair = findRule(txid) as Pair<*, *>
        val result = pair.first as ResolvedAssetFacts?
        val status = pair.second as RuleResult
        // Only the first UTXO row is used, and its status is returned only when the resolved asset
        // id equals the requested one; otherwise UNKNOWN.
        return if (result?.assetId != assetId) RuleResult.UNKNOWN else status
    }

    /** The send planner. Lazy: built on first use. */
    private val assetScripts: AssetPlanner
        get() = startingScripts.value as AssetPlanner

    /**
     * Proves one asset input with [AssetInputProver]; the raw transaction is read from
     * [primaryFetch], else from [fallbackFetch], and units are measured by [remainderWeight].
     */
    suspend fun proveAssetInput(
        txid: String,
        vout: Int,
        primaryFetch: suspend (String) -> String?,
        fallbackFetch: suspend (String) -> String?,
        knownHeaders: Map<String, DecodedAssetHeader>,
        decodeHeader: suspend (String, Int, String) -> DecodedAssetHeader?,
    ) = AssetInputProver(
        { id: String -> primaryFetch(id) ?: fallbackFetch(id) },
        { assetId: String -> utxoDao.assetUtxos(assetId) },
        decodeHeader,
        knownHeaders,
        this::remainderWeight,
    ).prove(txid, vout)

    /**
     * Stores an asset UTXO, or marks the stored one and raises its asset quantity. Returns
     * whether the asset id still has to be resolved: absent or "unresolved:"-prefixed.
     */
    suspend fun recordAssetUtxo(
        txid: String,
        vout: Int,
        scriptPubKey: ByteArray,
        value: Long,
        height: Long,
        assetId: String,
        assetQuantity: Long,
        spent: Boolean,
    ): Boolean {
        // Spent outputs are never stored or updated, and never ask for id resolution.
        if (spent) return false
        val stored = utxoDao.get(txid, vout)
        if (stored == null) {
            utxoDao.insertAll(
                listOf(UtxoEntity(txid, vout, scriptPubKey, value, height, true, assetId, assetQuantity, false, "NATIVE"))
            )
            // Only a fresh insert clears the last refresh time; updating an existing row leaves it
            // as it is.
            lastRefreshMillis = 0L
            // A new row is checked by the id passed in, which is never null here. An existing row
            // is checked by its stored id.
            return assetId.startsWith("unresolved:")
        }
        utxoDao.markAsset(txid, vout)
        // The stored quantity only ever grows. A smaller or equal report keeps the stored value,
        // but the row is still marked as an asset above.
        if (assetQuantity > stored.assetQuantity) {
            utxoDao.updateAssetQuantity(assetQuantity, txid, vout)
        }
        return stored.assetId == null || stored.assetId.startsWith("unresolved:")
    }

    /**
     * Plans a fungible asset send: checks the asset's rules, the chain, the destination and the
     * amounts, then asks [assetScripts] for a plan over the asset's and the wallet's coins.
     */
    suspend fun sendAsset(assetId: String, quantity: Long, destinationAddress: String, feeRate: Long): PlanState {
        // Only NONE goes on to planning. The two other classes are refused with
        // their own risk code.
        when (classifyAsset(assetId)) {
            RuleResult.UNKNOWN -> return app.asset.NotPlanned(Refused(AssetRiskCode.RULES_UNKNOWN))
            RuleResult.RULE_BOUND -> return app.asset.NotPlanned(Refused(AssetRiskCode.RULE_BOUND_ASSET))
            RuleResult.NONE -> Unit
        }
        // Check the chain height before signing.
        val heightReader: suspend CoroutineScope.() -> Long? = chainHeightReader ?: { readChainHeight() }
        if (!SendPreflight.allowsSpend(heightReader)) {
            return app.asset.NotPlanned(Failure("The transaction could not be sent."))
        }
        // Reject a malformed destination before any signing.
        if (!NativeBridge.isValidAddress(destinationAddress)) {
            return app.asset.NotPlanned(Failure("Invalid CalmeTia address"))
        }
        // Zero quantity is refused, but a zero fee rate passes.
        if (quantity <= 0L) return app.asset.NotPlanned(Failure("Quantity must be positive"))
        if (feeRate < 0) return app.asset.NotPlanned(Failure("Fee rate must be non-negative"))
        val assetUtxos = utxoDao.assetUtxos(assetId)
        // The wallet's spendable coins, one "txid|vout|value|scriptHex" line each; malformed lines are skipped.
        val btcUtxos = NativeBridge.getSpendableCalmeTiaUtxos().trim().lines()
            .mapNotNull { line ->
                val parts = line.split("|")
                // The txid must be 64 characters and the vout a non-negative integer. Fields after
                // the fourth are ignored.
                if (parts.size >= 4 && parts[0].length == 64 && parts[1].toIntOrNull()?.let { it >= 0 } == true) {
                    // A value that is zero, negative or not a number drops the line.
                    val satoshis = parts[2].toLongOrNull()?.takeIf { l -> l > 0 } ?: return@mapNotNull null
                    val hex = parts[3]
                    var decoded: ByteArray? = null
                    // An empty or odd-length script drops the line, and so does any non-hex
                    // character. For example, "0a1F" decodes to bytes 0x0A 0x1F.
                    if (hex.isNotEmpty() && hex.length % 2 == 0) {
                        val bytes = ByteArray(hex.length / 2)
                        decoded = bytes
                        for (i in bytes.indices) {
                            val high = Character.digit(hex[i * 2], 16)
                            val low = Character.digit(hex[i * 2 + 1], 16)
                            if (high < 0 || low < 0) {
                                decoded = null
                                break
                            }
                            // The first character of each pair is the high nibble: '7','f' gives
                            // 0x7F.
                            bytes[i] = (low or (high shl 4)).toByte()
                        }
                    }
                    val script = decoded?.takeIf { b -> b.isNotEmpty() }
                        ?: return@mapNotNull null
                    // Wallet coins carry height 0, no asset flag, no asset id and zero asset
                    // quantity.
                    UtxoEntity(parts[0], parts[1].toInt(), script, satoshis, 0L, false, null, 0L, false)
                } else {
                    null
                }
            }
        // This check runs after the wallet coins are parsed, so the native call happens even when
        // it fails.
        if (assetUtxos.isEmpty()) return app.asset.NotPlanned(Failure("No UTXOs for asset $assetId"))
        return when (val result = assetScripts.plan(assetId, assetUtxos, btcUtxos, quantity, feeRate)) {
            is Planned -> {
                val inputCount = result.plan.assetInputs.size
                Log.i(tag, "asset send: $inputCount asset input(s) confirmed by the indexer; " +
                    "set aside ${assetScripts.setAside.toList().size}")
                app.asset.Planned(result.plan)
            }
            NoConfirmedCover -> {
                Log.w(tag, "asset send: no confirmed coins cover it; " +
                    "set aside ${assetScripts.setAside.toList().size}")
                app.asset.NotPlanned(Refused(AssetRiskCode.ASSET_HOLDING_UNCONFIRMED))
            }
            IndexerUnconfirmed -> {
                Log.w(tag, "asset send: the indexer could not confirm the asset inputs")
                app.asset.NotPlanned(Refused(AssetRiskCode.ASSET_HOLDING_UNVERIFIED))
            }
            is SpansAddresses ->
                app.asset.NotPlanned(Refused(AssetRiskCode.ASSET_SPANS_ADDRESSES, result.largestSingleSource))
            else -> app.asset.NotPlanned(Failure((result as NotPlanned).message))
        }
    }


    /** Transactions whose issuance record has already been looked up. */
    private val walkedTxHashes: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    suspend fun processAssetTransaction(
        txHashHex: String,
        ownedAddresses: Set<String>?,
        notifyNew: Boolean,
        refreshCache: Boolean,
    ): ProcessedAssetTx? {
        val outputLines = NativeBridge.getTransactionOutputsForHash(txHashHex)
        if (outputLines.isNullOrEmpty()) return null
        // Each line is "index|amount|scriptHex".
        val outputs = outputLines.mapNotNull { line ->
            val parts = line.split("|", limit = 3)
            if (parts.size < 3) return@mapNotNull null
            val index = parts[0].toIntOrNull() ?: return@mapNotNull null
            val amount = parts[1].toLongOrNull() ?: return@mapNotNull null
            val script = hexToBytes(parts[2]) ?: return@mapNotNull null
            OutputEntry(index, amount, script)
        }
        if (outputs.isEmpty()) return null
        // 106 (0x6a) is OP_RETURN: the output carrying the asset header.
        val markerOutput = outputs.firstOrNull { it.script.isNotEmpty() && it.script[0] == 106.toByte() }
            ?: return null
        val header = decoder.decodeHeader(markerOutput.script) ?: return null

        // A locked issuance's asset id is derived from the first input's outpoint.
        val assetId = (if (header.operation == OperationType.ISSUANCE && header.locked) {
            val firstInput = NativeBridge.getTransactionInputsForHash(txHashHex)
                ?.firstOrNull()
                ?.split("|", limit = 2)
            if (firstInput != null && firstInput.size == 2) {
                val prevHash = firstInput[0]
                // A non-numeric index becomes -1 and is rejected by the next check.
                val prevIndex = firstInput[1].toIntOrNull() ?: -1
                if (prevIndex >= 0) {
                    // An ordinal above 2 throws here, outside the runCatching below, so it propagates
                    // out of processAssetTransaction.
                    val aggregationCode = when (header.aggregation.ordinal) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                    runCatching {
                        NativeBridge.deriveIssuanceAssetId(prevHash, prevIndex, true, aggregationCode, header.divisibility)
                    }.getOrNull()
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            // Any failure to derive the id falls back to a per-transaction placeholder id.
            null
        }) ?: "unresolved:$txHashHex"

        val firstRegularIndex = outputs.firstOrNull { it.script.isEmpty() || it.script[0] != 106.toByte() }?.index
        val inputCache = OutpointCache(3)
        // Each input line is "prevTxHash|prevIndex".
        val inputs = (NativeBridge.getTransactionInputsForHash(txHashHex) ?: emptyArray()).mapNotNull { line ->
            val parts = line.split("|", limit = 2)
            val index = parts.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
            // Only 64-character hashes with a non-negative index are kept.
            if (parts[0].length == 64 && index >= 0) parts[0] to index else null
        }
        val inputTotal = sumInputAmounts(
            inputs,
            { hash -> NativeBridge.getTransactionOutputsForHash(hash) },
            { hash -> resolveViaM3(hash) },
            { hash -> NativeBridge.getTransactionInputsForHash(hash) },
            inputCache,
        ) ?: remainderWeight(header, txHashHex)

        // This counts raw lines, including any dropped while parsing, so the last-index check below
        // uses the native output count.
        val outputCount = outputLines.size
        val addresses = ownedAddresses ?: getAllAddresses()
        val assetOutputs = outputs.filter {
            (it.script.isEmpty() || it.script[0] != 106.toByte()) &&
                (addresses.isEmpty() || addresses.contains(toHex(it.script)))
        }
        val assetIndexes = assetOutputs.map { it.index }
        val onRegistered = { vout: Int -> inputCache.record(txHashHex, vout) }
        for (vout in assetIndexes) {
            if (isAssetOutput(header, vout, firstRegularIndex, inputTotal, outputCount)) {
                // A throwing registrar is logged and counted as not registered, so one bad outpoint
                // does not stop the loop.
                val registered = runCatching { outpointRegistrar(txHashHex, vout) }
                    .onFailure { Log.d("AssetManager", "registerAssetOutpoint threw", it) }
                    .getOrDefault(false)
                if (registered) {
                    onRegistered(vout)
                }
            }
        }

        var stored = false
        for (output in assetOutputs) {
            var amount = outputAmount(header, output.index, firstRegularIndex)
            // Percent rows pay their share of the inputs.
            if (inputTotal != null) amount += Checks.percentForOutput(header, output.index, inputTotal)
            // The last output also receives what is left over from the inputs.
            if (output.index == outputCount - 1) {
                amount += remainderAmount(header, inputTotal) ?: 0L
            }
            // The output's own amount and the computed asset amount are passed separately; a
            // just-read output is stored unspent (the spent pass corrects it).
            if (recordAssetUtxo(txHashHex, output.index, output.script, output.amount, 0L, assetId, amount, false)) {
                stored = true
            }
        }

        val metadataRef = header.metadataRef
        if (metadataRef != null) {
            // A failed metadata fetch is logged and does not stop processing.
            runCatching { assetFetcher.fetchMetadata(assetId, metadataRef) }
                .onFailure { Log.d("AssetManager", "metadata fetch failed for $metadataRef", it) }
        }

        // && binds tighter than ||, so this walks whenever the hash is not yet in walkedTxHashes, and
        // also when an output was stored under an "unresolved:" placeholder.
        val needsWalk = stored && assetId.startsWith("unresolved:") || !walkedTxHashes.contains(txHashHex)
        if (needsWalk) {
            runCatching {
                // The hash is marked as walked only after an issuance is found; a null result returns
                // early, so the lookup is retried on the next call.
                val issuance = resolveViaM3(txHashHex) ?: return@runCatching
                walkedTxHashes.add(txHashHex)
                // If the found issuance id differs, rows stored under this transaction's id are moved
                // to the issuance id.
                if (issuance.assetId != assetId) {
                    utxoDao.reassignAsset(issuance.assetId, assetId)
                    assetStore.setAssetId(issuance.assetId, txHashHex)
                }
                balanceDao.insertAssetMetadata(
                    AssetMetadataEntity(
                        assetId = issuance.assetId,
                        decimals = issuance.divisibility,
                        totalSupply = issuance.totalSupply,
                        metadataCid = issuance.metadataCid,
                        cachedAt = System.currentTimeMillis(),
                    )
                )
                balanceDao.updateSupply(issuance.totalSupply, issuance.divisibility, issuance.assetId)
                // Failures here are ignored without logging.
                runCatching { assetFetcher.fetchMetadata(issuance.assetId, issuance.metadataCid) }
                runCatching { assetFetcher.persistRules(issuance.assetId) }
                    .onFailure { Log.w("AssetManager", "refreshRules failed for ${issuance.assetId}", it) }
                Log.i(
                    "AssetManager",
                    "M3 resolved $txHashHex \u2192 ${issuance.assetId} (supply=${issuance.totalSupply} div=${issuance.divisibility}; placeholder rewritten)"
                )
            }.onFailure { Log.d("AssetManager", "M3 walk threw for $txHashHex", it) }
        }

        val result = ProcessedAssetTx(header, assetId)
        if (refreshCache) {
            runCatching { balanceCache?.saveTransactions() }
        }
        return result
    }


    /**
     * Remainder weight for a header whose txid holds a recorded proof.
     *
     * `null` when the txid is not proven (or the proof store cannot be read),
     * or when any row is a percent term. Range rows count once per step of
     * their range.
     */
    fun remainderWeight(header: DecodedAssetHeader, txid: String): Long? {
        // Any failure reading the set counts as not proven, so the result is null.
        val proven = runCatching {
            (prefs.preferences.getStringSet(KEY_REMAINDER_PROVEN, emptySet()) ?: emptySet())
                .contains(txid.lowercase())
        }.getOrDefault(false)
        if (!proven) return null
        var total = 0L
        for (row in header.transferInstructions) {
            if (row.percent) return null
            var amount = row.amount
            // A range row counts once per step, e.g. amount 5 with rangeCount 3 adds 20.
            if (row.range) amount *= row.outputIndex + 1L
            total += amount
        }
        return total
    }

    /**
     * Deletes unconfirmed rows whose transaction was reported absent on two
     * consecutive calls. Returns the number of deleted rows.
     */
    suspend fun pruneDeadBroadcastRows(isTxAbsent: suspend (String) -> Boolean): Int {
        var removed = 0
        for (utxo in utxoDao.getAll()) {
            if (utxo.txid.length != TXID_LENGTH || utxo.blockHeight > 0L) continue
            // The "dead:" prefix keeps these streaks apart from the plain txid:vout keys that
            // pruneOrphanedRows keeps in the same map.
            val key = "dead:" + utxo.txid + ":" + utxo.vout
            // A present report resets the streak, so only back-to-back absences lead to deletion.
            if (!isTxAbsent(utxo.txid)) {
                cache.remove(key)
                continue
            }
            val streak = (cache[key] ?: 0) + 1
            cache[key] = streak
            if (streak >= 2) {
                removed += utxoDao.deleteUtxo(utxo.txid, utxo.vout)
                // Clearing the streak makes a row stored again under this outpoint start from
                // zero.
                cache.remove(key)
                Log.i(
                    "AssetManager",
                    "pruneDeadBroadcastRows: removed " + utxo.txid.take(12) + ":" +
                        utxo.vout + " (never confirmed, tx absent from the wallet)",
                )
            }
        }
        return removed
    }

    /**
     * Deletes rows whose transaction was reported absent on two consecutive
     * calls, then drops streaks for outpoints no longer stored. Returns the
     * number of deleted rows.
     */
    suspend fun pruneOrphanedRows(isTxAbsent: suspend (String) -> Boolean): Int {
        val rows = utxoDao.getAll()
        val seen = HashSet<String>(rows.size)
        var removed = 0
        for (utxo in rows) {
            if (utxo.txid.length != TXID_LENGTH) continue
            val key = utxo.txid + ":" + utxo.vout
            seen.add(key)
            if (!isTxAbsent(utxo.txid)) {
                cache.remove(key)
                continue
            }
            val streak = (cache[key] ?: 0) + 1
            cache[key] = streak
            if (streak >= 2) {
                removed += utxoDao.deleteUtxo(utxo.txid, utxo.vout)
                cache.remove(key)
            }
        }
        // Only keys added during this pass survive, so streaks for rows that vanished are dropped;
        // keys with the "dead:" prefix are never added to seen, so this also clears the streaks
        // kept by pruneDeadBroadcastRows.
        cache.keys.retainAll(seen)
        return removed
    }


    /**
     * Returns per-asset quantity and UTXO-count totals for the unspent asset rows owned by
     * [myScripts], counting only rows whose [stateOf] is 1. Returns null when [myScripts] is empty.
     */
    suspend fun computeBalances(
        myScripts: Set<String>,
        stateOf: suspend (String, Int) -> Int,
    ): Map<String, HeldBalance>? {
        // Lowercasing both sides makes the script match case-insensitive. Emptiness is checked
        // after the set is built, so duplicates that differ only in case collapse first.
        val scripts = myScripts.map { it.lowercase() }.toSet()
        if (scripts.isEmpty()) return null
        val quantities = HashMap<String, Long>()
        val utxoCounts = HashMap<String, Int>()
        for (u in utxoDao.getAll()) {
            if (u.spent) continue
            val asset = u.assetId ?: continue
            val script = toHex(u.scriptPubKey).lowercase()
            // State is looked up for every asset row, owned or not, so the log line below can
            // report it.
            val state = stateOf(u.txid, u.vout)
            // Only owned rows in state 1 count; states -2 and 0 are dropped.
            val counts = script.isNotEmpty() && script in scripts &&
                state != -2 && state != 0 &&
                when (state) {
                    1 -> true
                    else -> false
                }
            Log.i("AssetManager", "row ${u.txid.take(12)}:${u.vout} qty=${u.assetQuantity} " +
                "h=${u.blockHeight} src=${u.assetSource} state=$state owned=${script in scripts} -> ${if (counts) "COUNT" else "drop"}")
            if (!counts) continue
            quantities[asset] = (quantities[asset] ?: 0L) + u.assetQuantity
            // Quantity is summed even when it is zero or negative, but only positive rows add to
            // the count. So an asset can appear with utxoCount 0.
            if (u.assetQuantity > 0L) utxoCounts[asset] = (utxoCounts[asset] ?: 0) + 1
        }
        // Assets with no counted row are absent. If nothing counts, the result is an empty map,
        // not null.
        return quantities.mapValues { (asset, qty) ->
            HeldBalance(utxoCounts[asset] ?: 0, qty)
        }.also { Log.i("AssetManager", "heldBalances: ${it.entries.joinToString { e -> "${e.key}=${e.value.quantity}(${e.value.utxoCount}u)" }}") }
    }

    /** The wallet's asset balances: [computeBalances] over its own scripts, with the core's spent state. */
    suspend fun getAssetBalances(): List<AssetBalance> =
        (computeBalances(getAllAddresses()) { txid, vout -> NativeBridge.outpointSpentState(txid, vout) } ?: emptyMap())
            .map { (assetId, held) -> AssetBalance(held.quantity, held.utxoCount, assetId) }

    /**
     * Returns the bytes for [key] from [cached], falling back to [remote] when nothing is cached.
     * A failed remote fetch yields null.
     */
    suspend fun fetchRaw(
        key: String,
        cached: (String) -> ByteArray?,
        remote: RawFetcher?,
    ): ByteArray? {
        cached(key)?.let { return it }
        if (remote == null) return null
        return runCatching { remote.fetch(key) }.getOrNull()
    }

    /**
     * Collects owned rows with a 64-character txid for which [outPointExists] returns true as
     * candidates and, unless [dryRun], deletes each of them. Returns the number of deleted rows
     * together with the candidate descriptions.
     */
    suspend fun healLegacyUtxos(
        myScripts: Set<String>,
        dryRun: Boolean,
        outPointExists: suspend (String) -> Boolean,
    ): LegacyHealResult {
        // An empty set is not rejected here; no row can match, so the result is 0 with no
        // candidates.
        val scripts = myScripts.map { it.lowercase() }.toSet()
        val candidates = ArrayList<String>()
        var healed = 0
        for (u in utxoDao.getAll()) {
            if (u.txid.length != 64 || u.scriptPubKey.isEmpty()) continue  // needs a full txid and a script
            val script = toHex(u.scriptPubKey).lowercase()
            if (script !in scripts) continue  // not ours — never touch
            if (!outPointExists(u.txid)) continue
            candidates.add("${u.txid}:${u.vout} qty=${u.assetQuantity} asset=${u.assetId}")
            val label = if (dryRun) "DRYRUN candidate" else "DELETE"
            Log.i("AssetManager", "legacyHeal $label: ${u.txid}:${u.vout} qty=${u.assetQuantity}")
            // healed adds up the DAO's return value, so it can differ from candidates.size. In a
            // dry run it stays 0.
            if (!dryRun) healed += utxoDao.deleteUtxo(u.txid, u.vout)
        }
        Log.i("AssetManager", "legacyHeal: ${candidates.size} candidates, deleted=$healed, dryRun=$dryRun")
        return LegacyHealResult(healed, candidates)
    }


    /** Ids of listed transactions remembered as carrying no asset; they are skipped on later passes. */


    /**
     * Reads the wallet's transactions that are not yet known, remembers those that carry no asset,
     * and holds out the outputs of those that do. Returns the number of outpoints newly held out.
     */
    suspend fun scanAndHoldOutpoints(
        txids: () -> Array<String?>?,
        scripts: (String) -> Array<String>?,
        script: (String) -> Array<String?>?,
        output: () -> Set<String>,
    ): Int = clock.withLock {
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

    /** Lowercase script hex of [address], or null when the core cannot read it. */
    fun addressToScriptHex(address: String): String? =
        runCatching { NativeBridge.addressToScriptPubKey(address) }.getOrNull()?.let { toHex(it) }

    /** The wallet's chain height, or null while the core has none. */
    suspend fun readChainHeight(): Long? =
        runCatching { NativeBridge.getLastBlockHeight() }.getOrNull()?.takeIf { it > 0L }

    companion object {
        /** Lowercase hex of [bytes]. */
        fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

        /**
         * Parses a serialized transaction's first input: the prevout hash (32 bytes, reversed into display
         * order) and its `vout`. Null on a malformed or short transaction.
         */
        fun parseTxInput(raw: ByteArray): FirstInput? {
            // Smallest transaction with one input: 4-byte version + 1-byte input count + 36-byte
            // prevout (32-byte hash + 4-byte index) = 41.
            if (raw.size < 41) return null
            // Skip the version, and the segwit marker and flag when present.
            val pos = if (raw.size > 5 && raw[4] == 0.toByte() && raw[5] == 1.toByte()) 6 else 4
            val count: VarInt? = if (pos < raw.size) {
                val first = raw[pos].toInt() and 0xFF
                when {
                    first < 0xFD -> VarInt(pos + 1, first.toLong())
                    first == 0xFD -> if (pos + 3 <= raw.size) {
                        VarInt(pos + 3, ((raw[pos + 1].toInt() and 0xFF) or ((raw[pos + 2].toInt() and 0xFF) shl 8)).toLong())
                    } else {
                        null
                    }
                    first == 0xFE -> if (pos + 5 <= raw.size) {
                        VarInt(
                            pos + 5,
                            (raw[pos + 1].toLong() and 0xFF) or ((raw[pos + 2].toLong() and 0xFF) shl 8) or
                                ((raw[pos + 3].toLong() and 0xFF) shl 16) or ((raw[pos + 4].toLong() and 0xFF) shl 24),
                        )
                    } else {
                        null
                    }
                    else -> null
                }
            } else {
                null
            }
            if (count == null) return null
            // A zero input count means there is no first input to return.
            if (count.value < 1L) return null
            val start = count.nextOffset
            if (start + 36 > raw.size) return null
            val hashBytes = raw.sliceArray(start until start + 32)
            // The output index is stored as 4 little-endian bytes, e.g. 01 00 00 00 gives 1.
            val vout = (raw[start + 32].toInt() and 0xFF) or ((raw[start + 33].toInt() and 0xFF) shl 8) or
                ((raw[start + 34].toInt() and 0xFF) shl 16) or ((raw[start + 35].toInt() and 0xFF) shl 24)
            // The hash is stored in little-endian order, so it is written from byte 31 down to
            // byte 0 to give the usual display form.
            val hash = buildString(64) { for (i in 31 downTo 0) append("%02x".format(hashBytes[i].toInt() and 0xFF)) }
            return FirstInput(hash, vout)
        }

        /** Hex → bytes, or null on odd length or invalid hex. */
        fun hexToBytes(hex: String): ByteArray? {
            // Each byte takes two hex characters, so an odd length cannot be split.
            if (hex.length % 2 != 0) return null
            return try {
                ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            } catch (e: Exception) {
                null
            }
        }

        /** Last-output diagnostic: when a batch is held, say so and name the inputs whose provenance is unknown. Observability only. */
        fun logHeldOutputs(proven: Int, uid: String, nonWatched: ArrayList<String>) {
            if (nonWatched.isEmpty()) return
            // Logging failures are swallowed so this diagnostic never throws to its caller.
            runCatching {
                Log.i(
                    "AssetManager",
                    "held ${uid.take(12)}:$proven (last output): what its inputs carried is not known \u2014 " +
                        nonWatched.joinToString { it },
                )
            }
        }

        /** Splits an output line on `|` into its index (first field) and lowercased script hex (third field). */
        fun parseOutputLine(line: String?): IndexedHash {
            val parts = line?.split("|", limit = 3)
            val index = parts?.getOrNull(0)?.toIntOrNull()
            val script = parts?.getOrNull(2)
            if (index == null || index < 0 || script == null) {
                // Unlike the other parsers, a malformed line throws here instead of returning
                // null.
                throw IllegalStateException("an output line could not be parsed")
            }
            return IndexedHash(index, script.lowercase(Locale.ROOT))
        }

        private const val tag = "AssetManager"

        /** Length of a hex transaction id. */
        internal const val TXID_LENGTH = 64

        /** Preference key of the per-txid remainder-proof set. */
        private const val KEY_REMAINDER_PROVEN: String = "remainder_proven_txids_v2"
    }
}
