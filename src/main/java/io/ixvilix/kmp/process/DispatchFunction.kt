/*
 * Implements a one-argument function whose behaviour is fixed by the integer passed at
 * construction. Each branch casts the argument to the type it expects and then does one job. Most
 * branches take an SqlConnection, prepare a query and step through its rows into entity objects,
 * or run a single delete or update statement. The other branches log a value, pass a byte array to
 * a native or encoding helper, format a byte as hex, or mask long strings. A wrong argument type
 * throws ClassCastException, and any kind outside 0 to 28 returns the argument unchanged.
 */
package io.ixvilix.kmp.process

import O2.SqlConnection
import S6.CursorUtils
import android.util.Log
import e.LazyHolder
import h1.LazyScope
import h5.ByteEncoder
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.db.entity.UtxoEntity
import io.calmetia.core.db.entity.WalletConfigEntity
import io.ixvilix.kmp.tor.runtime.core.net.IPAddress
import wallet.db.dao.AssetBalance
import m3.Carrier
import app.node.AddressTx
import app.chain.AssetItem

// One function object shared by many call sites; [kind] selects the behaviour.
class DispatchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The branch is chosen again on each call, but kind never changes, so one instance always
     * takes the same path. Every non-nullable cast throws ClassCastException when the argument has
     * another type.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Passes the argument, cast to Output.Options.Builder, to Process.Builder.a and returns
        // that result unchanged.
        0 -> Process.Builder.a(p1 as Output.Options.Builder)
        // The argument must already be a boxed Byte. A boxed Int with the same value fails the
        // cast and does not convert.
        1 -> IPAddress.V4.a(p1 as Byte)
        // Reads every asset_metadata row. With no ORDER BY, the list follows whatever row order
        // the database returns. The use block closes the statement even if a read throws.
        2 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM asset_metadata",
            ).use { statement ->
            val index0 = CursorUtils.getColumnIndex(statement, "assetId")
            // Each column index is looked up by name once, before any row is read. Because of
            // that, the SELECT * column order does not matter, and each row read is a positional
            // lookup.
            val index1 = CursorUtils.getColumnIndex(statement, "name")
            val index2 = CursorUtils.getColumnIndex(statement, "symbol")
            val index3 = CursorUtils.getColumnIndex(statement, "description")
            val index4 = CursorUtils.getColumnIndex(statement, "decimals")
            val index5 = CursorUtils.getColumnIndex(statement, "totalSupply")
            val index6 = CursorUtils.getColumnIndex(statement, "issuerAddress")
            val index7 = CursorUtils.getColumnIndex(statement, "metadataCid")
            val index8 = CursorUtils.getColumnIndex(statement, "imageUrl")
            val index9 = CursorUtils.getColumnIndex(statement, "rulesJson")
            val index10 = CursorUtils.getColumnIndex(statement, "cachedAt")
            // An empty table gives an empty list, because step returns false on the first call.
            buildList {
                // Nullable text columns are checked with isNull before getText. assetId, decimals,
                // totalSupply and cachedAt are read without a null check, and decimals is read as
                // a Long and cut down to Int.
                while (statement.step()) add(
                    AssetMetadataEntity(
                        assetId = statement.getText(index0),
                        name = if (statement.isNull(index1)) null else statement.getText(index1),
                        symbol = if (statement.isNull(index2)) null else statement.getText(index2),
                        description = if (statement.isNull(index3)) null else statement.getText(index3),
                        decimals = statement.getLong(index4).toInt(),
                        totalSupply = statement.getLong(index5),
                        issuerAddress = if (statement.isNull(index6)) null else statement.getText(index6),
                        metadataCid = if (statement.isNull(index7)) null else statement.getText(index7),
                        imageUrl = if (statement.isNull(index8)) null else statement.getText(index8),
                        rulesJson = if (statement.isNull(index9)) null else statement.getText(index9),
                        cachedAt = statement.getLong(index10)
                    )
                )
            }
        }
        // History comes back newest first: timestamp 200 comes before timestamp 150.
        3 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM jalvinix_history ORDER BY timestamp DESC",
            ).use { statement ->
            val index0 = CursorUtils.getColumnIndex(statement, "id")
            val index1 = CursorUtils.getColumnIndex(statement, "domain")
            val index2 = CursorUtils.getColumnIndex(statement, "callbackUrl")
            val index3 = CursorUtils.getColumnIndex(statement, "address")
            val index4 = CursorUtils.getColumnIndex(statement, "timestamp")
            val index5 = CursorUtils.getColumnIndex(statement, "success")
            val index6 = CursorUtils.getColumnIndex(statement, "derivation")
            buildList {
                // The arguments are positional, so their order must match the
                // JalviNixHistoryEntity constructor. Any nonzero success value, such as 1 or 2,
                // becomes true.
                while (statement.step()) add(
                    JalviNixHistoryEntity(
                        statement.getLong(index0),
                        statement.getText(index1),
                        statement.getText(index2),
                        statement.getText(index3),
                        statement.getLong(index4),
                        statement.getLong(index5).toInt() != 0,
                        statement.getText(index6)
                    )
                )
            }
        }
        // A single step runs the delete, which removes every row in transactions. The branch
        // returns Unit however many rows were removed.
        4 -> (p1 as SqlConnection).prepare("DELETE FROM transactions").use { s -> s.step(); Unit }
        // Fills in assetId for asset transactions that lack one. It copies asset_id from a utxos
        // row with the same txid and is_asset = 1. If several such rows exist, LIMIT 1 without
        // ORDER BY leaves unfixed which one is used. If none exist, the subquery yields NULL and
        // assetId stays NULL.
        5 -> (p1 as SqlConnection).prepare(
            """
        UPDATE transactions
        SET assetId = (
            SELECT asset_id FROM utxos
            WHERE utxos.txid = transactions.txid
              AND utxos.is_asset = 1
            LIMIT 1
        )
        WHERE isAssetTx = 1 AND assetId IS NULL
    """,
        ).use { s -> s.step(); Unit }
        // Uses the same filter that kind 5 fills in, capped at 100 rows. Run after kind 5, it
        // returns only the transactions for which no matching asset output was found.
        6 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM transactions WHERE isAssetTx = 1 AND assetId IS NULL LIMIT 100",
            ).use { statement ->
            val index0 = CursorUtils.getColumnIndex(statement, "txid")
            val index1 = CursorUtils.getColumnIndex(statement, "blockHeight")
            val index2 = CursorUtils.getColumnIndex(statement, "timestamp")
            val index3 = CursorUtils.getColumnIndex(statement, "amount")
            val index4 = CursorUtils.getColumnIndex(statement, "fee")
            val index5 = CursorUtils.getColumnIndex(statement, "toAddress")
            val index6 = CursorUtils.getColumnIndex(statement, "fromAddress")
            val index7 = CursorUtils.getColumnIndex(statement, "confirmations")
            val index8 = CursorUtils.getColumnIndex(statement, "sent")
            val index9 = CursorUtils.getColumnIndex(statement, "received")
            val index10 = CursorUtils.getColumnIndex(statement, "isAssetTx")
            // rawBytes and assetId are the only columns here that may be NULL. The rest are read
            // directly.
            val index11 = CursorUtils.getColumnIndex(statement, "rawBytes")
            val index12 = CursorUtils.getColumnIndex(statement, "assetId")
            buildList {
                while (statement.step()) add(
                    TransactionEntity(
                        txid = statement.getText(index0),
                        blockHeight = statement.getLong(index1),
                        timestamp = statement.getLong(index2),
                        amount = statement.getLong(index3),
                        fee = statement.getLong(index4),
                        toAddress = statement.getText(index5),
                        fromAddress = statement.getText(index6),
                        confirmations = statement.getLong(index7).toInt(),
                        sent = statement.getLong(index8),
                        received = statement.getLong(index9),
                        isAssetTx = statement.getLong(index10).toInt() != 0,
                        rawBytes = if (statement.isNull(index11)) null else statement.getBlob(index11),
                        assetId = if (statement.isNull(index12)) null else statement.getText(index12)
                    )
                )
            }
        }
        // Selects unspent, non-asset outputs. is_asset and spent are stored as integers and
        // compared with 0.
        7 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM utxos WHERE is_asset = 0 AND spent = 0",
            ).use { statement ->
            val index0 = CursorUtils.getColumnIndex(statement, "txid")
            val index1 = CursorUtils.getColumnIndex(statement, "vout")
            val index2 = CursorUtils.getColumnIndex(statement, "scriptPubKey")
            val index3 = CursorUtils.getColumnIndex(statement, "satoshis")
            val index4 = CursorUtils.getColumnIndex(statement, "blockHeight")
            val index5 = CursorUtils.getColumnIndex(statement, "is_asset")
            val index6 = CursorUtils.getColumnIndex(statement, "asset_id")
            val index7 = CursorUtils.getColumnIndex(statement, "asset_quantity")
            val index8 = CursorUtils.getColumnIndex(statement, "spent")
            val index9 = CursorUtils.getColumnIndex(statement, "asset_source")
            buildList {
                // The UtxoEntity arguments are positional. The same mapping is repeated in kinds 8
                // and 10, so any change to the column order must be made in all three places.
                while (statement.step()) add(
                    UtxoEntity(
                        statement.getText(index0),
                        statement.getLong(index1).toInt(),
                        statement.getBlob(index2),
                        statement.getLong(index3),
                        statement.getLong(index4),
                        statement.getLong(index5).toInt() != 0,
                        if (statement.isNull(index6)) null else statement.getText(index6),
                        statement.getLong(index7),
                        statement.getLong(index8).toInt() != 0,
                        statement.getText(index9)
                    )
                )
            }
        }
        // Returns every asset output, spent or unspent, because there is no spent filter.
        8 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM utxos WHERE is_asset = 1",
            ).use { statement ->
            val index0 = CursorUtils.getColumnIndex(statement, "txid")
            val index1 = CursorUtils.getColumnIndex(statement, "vout")
            val index2 = CursorUtils.getColumnIndex(statement, "scriptPubKey")
            val index3 = CursorUtils.getColumnIndex(statement, "satoshis")
            val index4 = CursorUtils.getColumnIndex(statement, "blockHeight")
            val index5 = CursorUtils.getColumnIndex(statement, "is_asset")
            val index6 = CursorUtils.getColumnIndex(statement, "asset_id")
            val index7 = CursorUtils.getColumnIndex(statement, "asset_quantity")
            val index8 = CursorUtils.getColumnIndex(statement, "spent")
            val index9 = CursorUtils.getColumnIndex(statement, "asset_source")
            buildList {
                while (statement.step()) add(
                    UtxoEntity(
                        statement.getText(index0),
                        statement.getLong(index1).toInt(),
                        statement.getBlob(index2),
                        statement.getLong(index3),
                        statement.getLong(index4),
                        statement.getLong(index5).toInt() != 0,
                        if (statement.isNull(index6)) null else statement.getText(index6),
                        statement.getLong(index7),
                        statement.getLong(index8).toInt() != 0,
                        statement.getText(index9)
                    )
                )
            }
        }
        // Removes every row in utxos in a single step and returns Unit.
        9 -> (p1 as SqlConnection).prepare("DELETE FROM utxos").use { s -> s.step(); Unit }
        10 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM utxos WHERE is_asset = 1 AND asset_source = ?",
            ).use { statement ->
            statement.bindText(1, "NATIVE")
            val index0 = CursorUtils.getColumnIndex(statement, "txid")
            val index1 = CursorUtils.getColumnIndex(statement, "vout")
            val index2 = CursorUtils.getColumnIndex(statement, "scriptPubKey")
            val index3 = CursorUtils.getColumnIndex(statement, "satoshis")
            val index4 = CursorUtils.getColumnIndex(statement, "blockHeight")
            val index5 = CursorUtils.getColumnIndex(statement, "is_asset")
            val index6 = CursorUtils.getColumnIndex(statement, "asset_id")
            val index7 = CursorUtils.getColumnIndex(statement, "asset_quantity")
            val index8 = CursorUtils.getColumnIndex(statement, "spent")
            val index9 = CursorUtils.getColumnIndex(statement, "asset_source")
            buildList {
                while (statement.step()) add(
                    UtxoEntity(
                        statement.getText(index0),
                        statement.getLong(index1).toInt(),
                        statement.getBlob(index2),
                        statement.getLong(index3),
                        statement.getLong(index4),
                        statement.getLong(index5).toInt() != 0,
                        if (statement.isNull(index6)) null else statement.getText(index6),
                        statement.getLong(index7),
                        statement.getLong(index8).toInt() != 0,
                        statement.getText(index9)
                    )
                )
            }
        }
        // Groups unspent asset outputs by asset. For example, outputs of asset A with quantities
        // 5, 0 and 3 give totalQuantity 8 and utxoCount 2, because the 0 is not counted. The
        // HAVING clause drops any asset whose total is 0 or less.
        11 -> (p1 as SqlConnection).prepare(
            "SELECT asset_id as assetId, SUM(asset_quantity) as totalQuantity, SUM(CASE WHEN asset_quantity > 0 THEN 1 ELSE 0 END) as utxoCount FROM utxos WHERE is_asset = 1 AND spent = 0 GROUP BY asset_id HAVING SUM(asset_quantity) > 0",
            ).use { statement ->
            buildList {
                while (statement.step()) {
                    // Columns are read by position 0, 1 and 2, which matches the SELECT list order
                    // and not the column aliases.
                    val assetId = statement.getText(0)
                    val totalQuantity = statement.getLong(1)
                    val utxoCount = statement.getLong(2).toInt()
                    // The AssetBalance arguments go in the order quantity, count, id, which is not
                    // the order they were selected in.
                    add(AssetBalance(totalQuantity, utxoCount, assetId))
                }
            }
        }
        // Each txid that has at least one asset output appears once, however many such outputs it
        // has.
        12 -> (p1 as SqlConnection).prepare(
            "SELECT DISTINCT txid FROM utxos WHERE is_asset = 1",
            ).use { statement ->
            buildList {
                while (statement.step()) add(statement.getText(0))
            }
        }
        // Reads only the wallet_config row with id 1. It steps once: the result is the entity if
        // that row exists and null if it does not.
        13 -> (p1 as SqlConnection).prepare(
            "SELECT * FROM wallet_config WHERE id = 1",
            ).use { statement ->
            val index0 = CursorUtils.getColumnIndex(statement, "id")
            val index1 = CursorUtils.getColumnIndex(statement, "creationTimestamp")
            val index2 = CursorUtils.getColumnIndex(statement, "defaultAddressFormat")
            val index3 = CursorUtils.getColumnIndex(statement, "lastSyncHeight")
            val index4 = CursorUtils.getColumnIndex(statement, "fiatCurrency")
            val index5 = CursorUtils.getColumnIndex(statement, "autoLockTimeoutMs")
            val index6 = CursorUtils.getColumnIndex(statement, "torEnabled")
            val index7 = CursorUtils.getColumnIndex(statement, "torPromptShown")
            if (statement.step()) WalletConfigEntity(
                id = statement.getLong(index0).toInt(),
                creationTimestamp = statement.getLong(index1),
                defaultAddressFormat = statement.getLong(index2).toInt(),
                lastSyncHeight = statement.getLong(index3),
                fiatCurrency = statement.getText(index4),
                autoLockTimeoutMs = statement.getLong(index5),
                torEnabled = statement.getLong(index6).toInt() != 0,
                torPromptShown = statement.getLong(index7).toInt() != 0
            )
            else null
        }
        // Only checks that the argument is a LazyScope, throwing if it is not, and then returns
        // Unit.
        14 -> {
            p1 as LazyScope
            Unit
        }
        // Casts to a nullable Carrier, so a null argument passes through. The argument itself is
        // returned.
        15 -> p1 as Carrier<*>?
        16 -> (p1 as AddressTx).let {
            // Logs the txid and height at info level under the ChainReconciliation tag and returns
            // Unit.
            Log.i("ChainReconciliation", "history-recovered ${it.txid} @${it.height}")
            Unit
        }
        // Returns whatever NativeBridge.rawTransactionId gives for the bytes. Kind 25 does the
        // same thing.
        17 -> (p1 as ByteArray).let { NativeBridge.rawTransactionId(it) }
        // A string of 20 or more characters is replaced with "<redacted>". A 19-character string
        // is returned as it is, and a 20-character one is masked.
        18 -> (p1 as String).let { s -> if (s.length >= 20) "<redacted>" else s }
        // Returns ByteEncoder.encode of the bytes. Kinds 21 and 23 make the same call.
        19 -> (p1 as ByteArray).let { ByteEncoder.encode(it) }
        // Formats one byte as two lowercase hex digits, padded with zeros. For example, 10 becomes
        // "0a", and the negative byte -1 becomes "ff". Kinds 26 and 27 are the same.
        20 -> (p1 as Byte).let { b -> "%02x".format(b) }
        21 -> (p1 as ByteArray).let { ByteEncoder.encode(it) }
        // Only the first 8 characters of the txid are kept, and a shorter txid is kept whole. An
        // example result is "abcd1234:1=7" (this tree's Spend carries the vout, not a height).
        22 -> (p1 as AssetItem).let { i ->
          "${i.spend.txid.take(8)}:${i.spend.vout}=${i.units}"
        }
        // The same encoding call as kinds 19 and 21.
        23 -> (p1 as ByteArray).let { ByteEncoder.encode(it) }
        // Logs the whole string at info level under the LegacySweep tag and returns Unit.
        24 -> (p1 as String).let { s ->
            Log.i("LegacySweep", s)
            Unit
        }
        // The same native call as kind 17.
        25 -> (p1 as ByteArray).let { NativeBridge.rawTransactionId(it) }
        26 -> (p1 as Byte).let { b -> "%02x".format(b) }
        27 -> (p1 as Byte).let { b -> "%02x".format(b) }
        // Ignores the argument and calls LazyHolder.factory on every invocation, so nothing is
        // cached here.
        28 -> LazyHolder.factory.invoke()
        else -> p1
    }
}
