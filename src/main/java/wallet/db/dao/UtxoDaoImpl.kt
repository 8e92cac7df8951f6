/*
 * Implements the UTXO queries over a Room `WalletDatabase_Impl`. Each method hands a lambda on a
 * raw `SQLiteConnection` to `AppUtils.executeWithConnection`: reads pass the flags `true, false`
 * and writes pass `false, true`. Plain updates go through `update` and row reads through
 * `readAll`, and both bind their vararg arguments in order with `bindAll`. Some calls delegate to
 * `UtxoOperation` (with selector 0, 1 or 2), `AssetQueries` or `AssetSupplyUpdate`, and their
 * results are cast to the declared type. `observeUtxos` builds a Flow that runs its query again
 * whenever the `utxos` table changes.
 */
package wallet.db.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.flow.Flow

/** The generated implementation of [UtxoDaoContract]; kind 7 inserts replace on conflict. */
@Suppress("UNCHECKED_CAST")
public class UtxoDao(
    @JvmField public val db: WalletDatabase_Impl,
) : UtxoDaoContract {
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(7)

    /**
     * `txid` is nullable. A null binds SQL NULL, and `txid = NULL` never matches, so a null txid
     * changes no row.
     */
    override suspend fun markSpent(txid: String?, vout: Int) {
        AppUtils.executeWithConnection(db, { c -> update(c, "UPDATE utxos SET spent = 1 WHERE txid = ? AND vout = ?", txid, vout) }, false, true)
    }

    /**
     * Ordering by `asset_id` puts each asset's unspent outputs next to each other.
     */
    override suspend fun getAssetUtxos(): List<UtxoEntity> =
        AppUtils.executeWithConnection(db, { c -> readAll(c, "SELECT * FROM utxos WHERE is_asset = 1 AND spent = 0 ORDER BY asset_id") }, true, false) as List<UtxoEntity>

    /**
     * The key is txid and vout, so at most one row is expected; `firstOrNull` gives null when
     * there is none.
     */
    override suspend fun getUtxo(txid: String?, vout: Int): UtxoEntity? =
        AppUtils.executeWithConnection(db, { c -> readAll(c, "SELECT * FROM utxos WHERE txid = ? AND vout = ?", txid, vout).firstOrNull() }, true, false) as UtxoEntity?

    override suspend fun getAll(): List<UtxoEntity> =
        AppUtils.executeWithConnection(db, { c -> readAll(c, "SELECT * FROM utxos WHERE is_asset = 1") }, true, false) as List<UtxoEntity>

    /**
     * `get`, `deleteUtxo` and `markAsset` run the same `UtxoOperation` type and differ only in the
     * third argument.
     */
    override suspend fun get(txid: String, vout: Int): UtxoEntity? =
        AppUtils.executeWithConnection(db, { c -> UtxoOperation(txid, vout, 0)(c as SQLiteConnection) }, true, false) as UtxoEntity?

    override suspend fun assetUtxos(assetId: String): List<UtxoEntity> =
        AppUtils.executeWithConnection(db, AssetQueries(assetId, 9), true, false) as List<UtxoEntity>

    /**
     * The whole list goes through `insertAdapter` inside a single write call.
     */
    override suspend fun insertAll(utxos: List<UtxoEntity>) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insertAll(c as SQLiteConnection, utxos) }, false, true)
    }

    /**
     * The Boolean is turned into 1 or 0 here because `bindAll` only binds null, String, Int and
     * Long.
     */
    override suspend fun setSpent(txid: String, vout: Int, spent: Boolean) {
        AppUtils.executeWithConnection(db, { c -> update(c, "UPDATE utxos SET spent = ? WHERE txid = ? AND vout = ?", if (spent) 1 else 0, txid, vout) }, false, true)
    }

    /**
     * The operation's result is cast to Int, the number of rows it reports.
     */
    override suspend fun deleteUtxo(txid: String, vout: Int): Int =
        AppUtils.executeWithConnection(db, { c -> UtxoOperation(txid, vout, 1)(c as SQLiteConnection) }, false, true) as Int

    /**
     * This delegates to the operation with selector 2, inside a write call.
     */
    override suspend fun markAsset(txid: String, vout: Int) {
        AppUtils.executeWithConnection(db, { c -> UtxoOperation(txid, vout, 2)(c as SQLiteConnection) }, false, true)
    }

    /**
     * The quantity and the output key are passed to `AssetSupplyUpdate`, which runs inside a write
     * call.
     */
    override suspend fun updateAssetQuantity(quantity: Long, txid: String, vout: Int) {
        AppUtils.executeWithConnection(db, { c -> AssetSupplyUpdate(quantity, txid, vout)(c as SQLiteConnection) }, false, true)
    }

    /**
     * This moves every row with `oldAssetId`, spent or not, to `assetId`. When the two ids are
     * equal, no value changes.
     */
    override suspend fun reassignAsset(assetId: String, oldAssetId: String) {
        AppUtils.executeWithConnection(db, { c -> update(c, "UPDATE utxos SET asset_id = ? WHERE asset_id = ?", assetId, oldAssetId) }, false, true)
    }

    /** Marks the wallet's output txid:vout as an asset output; returns the rows changed. */
    suspend fun updateOutput(txid: String, vout: Int): Int =
        AppUtils.executeWithConnection(db, { c ->
            update(c, "UPDATE utxos SET is_asset = 1 WHERE txid = ? AND vout = ? AND is_asset = 0", txid, vout)
            (c as SQLiteConnection).prepare("SELECT changes()").use { s -> s.step(); s.getLong(0).toInt() }
        }, false, true) as Int

    /**
     * Only unspent asset rows are grouped by asset. `utxoCount` counts only rows with a positive
     * quantity, and `HAVING` drops assets whose total is not above zero. For example, rows A=7,
     * A=0 and A=5 give total 12 with count 2. Result columns are read by position, 0 to 2, in the
     * order the SELECT lists them.
     */
    override fun observeUtxos(): Flow<List<AssetBalance>> =
        createFlow(db, false, arrayOf("utxos")) { c ->
            c.prepare("SELECT asset_id as assetId, SUM(asset_quantity) as totalQuantity, SUM(CASE WHEN asset_quantity > 0 THEN 1 ELSE 0 END) as utxoCount FROM utxos WHERE is_asset = 1 AND spent = 0 GROUP BY asset_id HAVING SUM(asset_quantity) > 0").use { s ->
                buildList { while (s.step()) add(AssetBalance(s.getLong(1), s.getLong(2).toInt(), s.getText(0))) }
            }
        }

    /**
     * The statement is stepped once and its changed-row count is discarded. `updateOutput` reads
     * `changes()` separately for that reason.
     */
    private fun update(c: Any?, sql: String, vararg args: Any?) {
        (c as SQLiteConnection).prepare(sql).use { s -> bindAll(s, args); s.step() }
    }

    /**
     * Column indexes are looked up once before stepping, so the mapping does not depend on the
     * query's column order.
     */
    private fun readAll(c: Any?, sql: String, vararg args: Any?): List<UtxoEntity> =
        (c as SQLiteConnection).prepare(sql).use { s ->
            bindAll(s, args)
            // `getColumnIndexOrThrow` fails if any of these names is missing, so each query passed
            // here must select all of them, which `SELECT *` does.
            val cols = listOf("txid", "vout", "scriptPubKey", "satoshis", "blockHeight", "is_asset", "asset_id", "asset_quantity", "spent", "asset_source")
                .map { getColumnIndexOrThrow(s, it) }
            // An empty result gives an empty list. Only `asset_id` is checked for NULL; the other
            // columns are read directly.
            buildList {
                while (s.step()) add(
                    UtxoEntity(
                        s.getText(cols[0]), s.getLong(cols[1]).toInt(), s.getBlob(cols[2]), s.getLong(cols[3]), s.getLong(cols[4]),
                        s.getLong(cols[5]) != 0L, if (s.isNull(cols[6])) null else s.getText(cols[6]), s.getLong(cols[7]),
                        s.getLong(cols[8]) != 0L, s.getText(cols[9]),
                    )
                )
            }
        }

    /**
     * SQLite parameters are 1-based, hence `i + 1`.
     */
    private fun bindAll(s: SQLiteStatement, args: Array<out Any?>) {
        args.forEachIndexed { i, a ->
            when (a) {
                // Any argument that is not null, String or Int is cast to Long, so another type,
                // such as Boolean, throws ClassCastException.
                null -> s.bindNull(i + 1)
                is String -> s.bindText(i + 1, a)
                is Int -> s.bindLong(i + 1, a.toLong())
                else -> s.bindLong(i + 1, a as Long)
            }
        }
    }
}
