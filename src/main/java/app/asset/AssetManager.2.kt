package app.asset

import android.util.Log
import wallet.db.dao.UtxoDao
import io.calmetia.core.bridge.NativeBridge
import java.util.concurrent.CancellationException
import app.recovery.DeferredValueFactory
import app.settings.MappingLambda

class AssetManager(
    @JvmField val utxoDao: UtxoDao,
    @JvmField val store: AssetStore,
    @JvmField val outpointRegistrar: (String, Int) -> Boolean,
    @JvmField val targetingOracle: (suspend (String, Int) -> Boolean?)?,
) {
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
                row.scriptPubKey.isNotEmpty() && !filterScripts.contains(toHexString(row.scriptPubKey))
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
        val scriptCache = HashMap<String, Any?>()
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
                        resolveCachedAsset(row.txid, row.vout, MappingLambda(19), MappingLambda(20), DeferredValueFactory(10), entries, scriptCache) as Boolean?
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
}
