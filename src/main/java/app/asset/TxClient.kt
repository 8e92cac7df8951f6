package app.asset

import android.util.Log
import app.remote.RawFetcher
import app.wallet.asset.CoinSelector
import wallet.db.dao.UtxoDaoContract

class TxClient(
    private val utxoDao: UtxoDaoContract,
    private val bridge: CoinSelector,
) {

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
            val script = toHexString(u.scriptPubKey).lowercase()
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
            HeldBalance(utxoCount = utxoCounts[asset] ?: 0, quantity = qty)
        }.also { Log.i("AssetManager", "heldBalances: ${it.entries.joinToString { e -> "${e.key}=${e.value.quantity}(${e.value.utxoCount}u)" }}") }
    }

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
            val script = toHexString(u.scriptPubKey).lowercase()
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

}
