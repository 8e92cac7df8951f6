package app.asset

import android.util.Log
import wallet.db.dao.UtxoDao
import app.evaluation.ClipContentBuilder
import java.util.concurrent.ConcurrentHashMap

/**
 * Application-side UTXO lifecycle manager: remainder weights for proven
 * headers and pruning of wallet rows whose transaction has disappeared.
 */
internal class AssetManager(
    private val utxoDao: UtxoDao,
    private val hopChecker: HopChecker,
    private val prefs: ClipContentBuilder,
    /** Consecutive "tx absent" streaks per outpoint key, carried across cycles. */
    private val cache: ConcurrentHashMap<String, Int> = ConcurrentHashMap(),
) {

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
        for (row in header.rows) {
            if (row.isPercent) return null
            var amount = row.amount
            // A range row counts once per step, e.g. amount 5 with rangeCount 3 adds 20.
            if (row.isRange) amount *= row.rangeCount + 1L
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

    companion object {
        /** Length of a hex transaction id. */
        internal const val TXID_LENGTH = 64

        /** Preference key of the per-txid remainder-proof set. */
        private const val KEY_REMAINDER_PROVEN: String = "remainder_proven_txids_v2"
    }
}
