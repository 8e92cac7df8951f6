/*
 * Runs one of three statements against a single asset UTXO in utxos, chosen by kind and keyed by
 * txid and vout. Every statement also requires is_asset = 1, so plain coin outputs are never read,
 * deleted or relabeled here. The result type depends on kind: a nullable UtxoEntity, an Int count
 * or Unit, so callers must cast according to the kind they built. Each branch closes its statement
 * in finally.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection
import io.calmetia.core.db.entity.UtxoEntity

public class UtxoOperation(
    public val txid: String,
    public val vout: Int,
    // 0 = load the asset UTXO, 1 = delete it and return the changed row count, else mark its source as NATIVE.
    public val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? =
        when (kind) {
            0 -> {
                // LIMIT 1 and a single step mean at most one row is mapped, even if the same txid
                // and vout were stored twice.
                val _stmt = _connection.prepare("SELECT * FROM utxos WHERE is_asset = 1 AND txid = ? AND vout = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, txid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, vout.toLong())
                    val _columnIndexOfTxid: Int = S6.d_2.A(_stmt, "txid")
                    val _columnIndexOfVout: Int = S6.d_2.A(_stmt, "vout")
                    val _columnIndexOfScriptPubKey: Int = S6.d_2.A(_stmt, "scriptPubKey")
                    val _columnIndexOfSatoshis: Int = S6.d_2.A(_stmt, "satoshis")
                    val _columnIndexOfBlockHeight: Int = S6.d_2.A(_stmt, "blockHeight")
                    val _columnIndexOfIsAsset: Int = S6.d_2.A(_stmt, "is_asset")
                    val _columnIndexOfAssetId: Int = S6.d_2.A(_stmt, "asset_id")
                    val _columnIndexOfAssetQuantity: Int = S6.d_2.A(_stmt, "asset_quantity")
                    val _columnIndexOfSpent: Int = S6.d_2.A(_stmt, "spent")
                    val _columnIndexOfAssetSource: Int = S6.d_2.A(_stmt, "asset_source")
                    val _result: UtxoEntity?
                    if (_stmt.step()) {
                        val _tmpTxid: String
                        _tmpTxid = _stmt.getText(_columnIndexOfTxid)
                        val _tmpVout: Int
                        // vout is stored as a 64-bit integer and narrowed to Int here.
                        _tmpVout = _stmt.getLong(_columnIndexOfVout).toInt()
                        val _tmpScriptPubKey: ByteArray
                        // scriptPubKey is read as a raw blob, the same form in which the insert
                        // adapter binds it.
                        _tmpScriptPubKey = _stmt.getBlob(_columnIndexOfScriptPubKey)
                        val _tmpSatoshis: Long
                        _tmpSatoshis = _stmt.getLong(_columnIndexOfSatoshis)
                        val _tmpBlockHeight: Long
                        _tmpBlockHeight = _stmt.getLong(_columnIndexOfBlockHeight)
                        val _tmpIsAsset: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsAsset).toInt()
                        // SQLite has no boolean type, so any nonzero stored value reads as true: 2
                        // is true and 0 is false.
                        _tmpIsAsset = _tmp != 0
                        val _tmpAssetId: String?
                        if (_stmt.isNull(_columnIndexOfAssetId)) {
                            _tmpAssetId = null
                        } else {
                            _tmpAssetId = _stmt.getText(_columnIndexOfAssetId)
                        }
                        val _tmpAssetQuantity: Long
                        _tmpAssetQuantity = _stmt.getLong(_columnIndexOfAssetQuantity)
                        val _tmpSpent: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfSpent).toInt()
                        _tmpSpent = _tmp_1 != 0
                        val _tmpAssetSource: String
                        _tmpAssetSource = _stmt.getText(_columnIndexOfAssetSource)
                        _result =
                            UtxoEntity(
                              txid = _tmpTxid,
                              vout = _tmpVout,
                              scriptPubKey = _tmpScriptPubKey,
                              satoshis = _tmpSatoshis,
                              blockHeight = _tmpBlockHeight,
                              isAsset = _tmpIsAsset,
                              assetId = _tmpAssetId,
                              assetQuantity = _tmpAssetQuantity,
                              spent = _tmpSpent,
                              assetSource = _tmpAssetSource,
                            )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val _stmt = _connection.prepare("DELETE FROM utxos WHERE is_asset = 1 AND txid = ? AND vout = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, txid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, vout.toLong())
                    _stmt.step()
                    // changes() reports the rows touched by the most recent write on this
                    // connection, so it must run right after the DELETE steps. With one matching
                    // row the branch returns 1, and with none it returns 0.
                    _connection.prepare("SELECT changes()").use { _stmtChanges ->
                        _stmtChanges.step()
                        _stmtChanges.getLong(0).toInt()
                    }
                } finally {
                    // The DELETE statement is closed only after the count is read, and the count
                    // query itself is closed by use.
                    _stmt.close()
                }
            }
            else -> {
                val _stmt = _connection.prepare("UPDATE utxos SET asset_source = ? WHERE is_asset = 1 AND txid = ? AND vout = ?")
                try {
                    var _argIndex = 1
                    // Binding follows the placeholder order: the source first, then txid and vout.
                    _stmt.bindText(_argIndex, "NATIVE")
                    _argIndex = 2
                    _stmt.bindText(_argIndex, txid)
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, vout.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit explicitly so that this branch of the when expression still yields
                // a value of type Any?.
                Unit
            }
        }
}
