/*
 * Reads and writes the `wallet_config` table through `AppUtils.executeWithConnection`. Both
 * getters share `read`, which maps the first result row by column name into a
 * `WalletConfigEntity`, and `upsertWalletConfig` writes through `insertAdapter`.
 */
package wallet.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.WalletConfigEntity

/** The generated implementation of [WalletConfigDaoContract]; kind 8 inserts replace on conflict. */
public class WalletConfigDao(
    public val db: WalletDatabase_Impl,
) : WalletConfigDaoContract {
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(8)

    /**
     * There is no WHERE clause, so this returns whatever row comes first; `getConfig` only returns
     * the row with id 1.
     */
    override suspend fun getWalletConfig(): WalletConfigEntity? =
        AppUtils.executeWithConnection(db, { c -> read(c as SQLiteConnection, "SELECT * FROM wallet_config") }, true, false) as WalletConfigEntity?

    override suspend fun upsertWalletConfig(config: WalletConfigEntity) {
        // One entity goes through the adapter inside a write call.
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insert(c as SQLiteConnection, config) }, false, true)
    }

    override suspend fun getConfig(): WalletConfigEntity? =
        AppUtils.executeWithConnection(db, { c -> read(c as SQLiteConnection, "SELECT * FROM wallet_config WHERE id = 1") }, true, false) as WalletConfigEntity?

    private fun read(connection: SQLiteConnection, sql: String): WalletConfigEntity? =
        connection.prepare(sql).use { s ->
            val cols = listOf("id", "creationTimestamp", "defaultAddressFormat", "lastSyncHeight", "fiatCurrency", "autoLockTimeoutMs", "torEnabled", "torPromptShown")
                .map { getColumnIndexOrThrow(s, it) }
            // With no row, the result is null. Rows after the first are ignored, and the two flags
            // count as true for any non-zero stored value.
            if (!s.step()) null else WalletConfigEntity(
                s.getLong(cols[0]).toInt(), s.getLong(cols[1]), s.getLong(cols[2]).toInt(), s.getLong(cols[3]),
                s.getText(cols[4]), s.getLong(cols[5]), s.getLong(cols[6]) != 0L, s.getLong(cols[7]) != 0L,
            )
        }
}
