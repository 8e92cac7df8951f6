package app.asset

import android.util.Log
import app.assetsend.OutputRole
import app.assetstatus.RuleLoadState
import app.assetstatus.assetStatus
import app.broadcast.ByteEncoder
import app.wallet2.Failure
import app.wallet2.SendResult
import app.wallet2.Success
import app.wallet2.TransactionCache
import app.wallet2.TxListener
import asset.metadata.AssetMetadataService
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.UtxoEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import wallet.db.dao.AssetMetadataDao

class AssetManager(
    val balanceCache: TransactionCache?,
    val listener: TxListener?,
    val dispatcher: TxStore,
    val assetFetcher: AssetMetadataService,
    private val balanceDao: AssetMetadataDao,
    private val ioDispatcher: CoroutineDispatcher,
    private val computeDispatcher: CoroutineDispatcher,
    private val lazyRules: Lazy<TxWalker>,
) {

    private val noAssetTxids = hashSetOf<String>()
    private var currentTip: String? = null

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
            is PlanReady -> res.plan
            is PlanFailed -> return res.result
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
                OutputRole.Recipient -> {
                    outAddresses.add(toAddress)
                    outSatoshis.add(sats)
                    outScripts.add("")
                }
                OutputRole.Change -> {
                    outAddresses.add("")
                    outSatoshis.add(sats)
                    // Each byte becomes two lowercase hex digits, so byte 0x0a is written as "0a".
                    outScripts.add(plan.sourceScript.joinToString("") { "%02x".format(it) })
                }
                OutputRole.DgbChange, OutputRole.AssetChange -> {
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
            inputs.map { it.scriptPubKey.toHex() }.toTypedArray(),
            outAddresses.toTypedArray(),
            outSatoshis.toLongArray(),
            outScripts.toTypedArray(),
        ) ?: return Failure("Native build/sign failed")
        val signedBytes = signedHex.hexToBytes() ?: return Failure("Bad signed-tx hex")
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
            // A txid is counted when processIncoming returns a non-null value. A failure is logged
            // and the sweep moves on to the next txid.
            runCatching { processIncoming(txid, ownedAddresses, iswTxids[txid] ?: false, discoverAssets = false) }
                .onFailure { Log.d("AssetManager", "sweep: processIncoming failed for $txid", it) }
                .getOrNull() != null
        }
        Log.i("AssetManager", "sweepKnownTransactions: ${txids.size} txs scanned, $found asset txs found")
        // Runs even when no asset txs were found.
        retryUnnamedMetadata()
        return found
    }

    /** classifies an asset by its stored rule and whether its stored rules JSON is non-empty. */
    suspend fun classifyAsset(assetId: String): RuleLoadState {
        val rule = dispatcher.findTxResult(assetId)
        // This is null when no JSON is stored or it does not parse, and false for an empty object.
        val hasRules = balanceDao.getAssetOwnershipDirect(assetId)?.let { json ->
            runCatching { JSONObject(json).length() > 0 }.getOrNull()
        }
        return assetStatus(rule?.ruleStatus, rule?.ruleFlag, hasRules)
    }

    /** walks for the asset's rule, looks up its rules and classifies the asset. */
    suspend fun findRule(assetId: String): Pair<TxResult?, RuleLoadState> {
        val rule = try {
            lazyRules.value.walk(assetId, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Wrapped so that a failure while logging cannot escape this handler.
            runCatching { Log.w("AssetManager", "rule walk failed for $assetId", e) }
            null
        }
        // Without a rule, the rules lookup is skipped and the state is UNKNOWN.
        val state = if (rule == null) {
            RuleLoadState.UNKNOWN
        } else {
            val hasRules = runCatching {
                assetFetcher.persistRules(rule.assetId)
            }.onFailure {
                if (it is CancellationException) throw it
                runCatching { Log.w("AssetManager", "rules lookup failed for ${rule.assetId}", it) }
            }.getOrNull()
            assetStatus(rule.ruleStatus, rule.ruleFlag, hasRules)
        }
        return rule to state
    }

}
