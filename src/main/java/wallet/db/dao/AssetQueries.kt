/*
 * Performs one of thirteen behaviours picked by mode, each taking the single argument passed to
 * invoke. Modes 0 to 10 treat that argument as a SQLiteConnection. Each of them prepares one
 * statement, binds key as its only parameter, reads or writes rows, and closes the statement in
 * finally whether or not reading throws. Mode 11 labels a Compose semantics receiver with key as
 * an image description, and every other mode combines key with a String. Modes 3 and 5 share
 * readProvenance for row mapping. Because argument and result are both untyped, callers must pass
 * the type the mode expects and cast the result themselves.
 */
package wallet.db.dao

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.AssetProvenanceEntity
import io.calmetia.core.db.entity.AssetWalkFrontierEntity
import io.calmetia.core.db.entity.PriceCacheEntity
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.db.entity.UtxoEntity

/**
 * Single-argument callbacks selected by [mode]; most run one statement bound to [key].
 */
class AssetQueries(val key: String, val mode: Int) : (Any?) -> Any? {

    /**
     * The cast at the top of each branch throws ClassCastException before any SQL runs when o is
     * not the type that mode needs. Depending on mode, the result is a nullable entity, a list, a
     * String, an Int or Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            // Returns the full asset_metadata row for assetId key, or null when none matches; only
            // the first stepped row is read.
            0 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM asset_metadata WHERE assetId = ?")
                try {
                    _stmt.bindText(1, key)
                    // Columns are found by name, so the column order of SELECT * does not matter,
                    // but a column missing from the table throws before any row is read.
                    val _columnIndexOfAssetId = getColumnIndexOrThrow(_stmt, "assetId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSymbol = getColumnIndexOrThrow(_stmt, "symbol")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfDecimals = getColumnIndexOrThrow(_stmt, "decimals")
                    val _columnIndexOfTotalSupply = getColumnIndexOrThrow(_stmt, "totalSupply")
                    val _columnIndexOfIssuerAddress = getColumnIndexOrThrow(_stmt, "issuerAddress")
                    val _columnIndexOfMetadataCid = getColumnIndexOrThrow(_stmt, "metadataCid")
                    val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
                    val _columnIndexOfRulesJson = getColumnIndexOrThrow(_stmt, "rulesJson")
                    val _columnIndexOfCachedAt = getColumnIndexOrThrow(_stmt, "cachedAt")
                    val _result: AssetMetadataEntity?
                    if (_stmt.step()) {
                        // assetId, decimals, totalSupply and cachedAt are read without an isNull
                        // check, while the text columns that may be NULL are checked first and
                        // become null.
                        val _tmpAssetId = _stmt.getText(_columnIndexOfAssetId)
                        val _tmpName = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                        val _tmpSymbol = if (_stmt.isNull(_columnIndexOfSymbol)) null else _stmt.getText(_columnIndexOfSymbol)
                        val _tmpDescription = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                        val _tmpDecimals = _stmt.getLong(_columnIndexOfDecimals).toInt()
                        val _tmpTotalSupply = _stmt.getLong(_columnIndexOfTotalSupply)
                        val _tmpIssuerAddress = if (_stmt.isNull(_columnIndexOfIssuerAddress)) null else _stmt.getText(_columnIndexOfIssuerAddress)
                        val _tmpMetadataCid = if (_stmt.isNull(_columnIndexOfMetadataCid)) null else _stmt.getText(_columnIndexOfMetadataCid)
                        val _tmpImageUrl = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                        val _tmpRulesJson = if (_stmt.isNull(_columnIndexOfRulesJson)) null else _stmt.getText(_columnIndexOfRulesJson)
                        val _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
                        _result = AssetMetadataEntity(_tmpAssetId, _tmpName, _tmpSymbol, _tmpDescription, _tmpDecimals, _tmpTotalSupply, _tmpIssuerAddress, _tmpMetadataCid, _tmpImageUrl, _tmpRulesJson, _tmpCachedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Reads only rulesJson for assetId key.
            1 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("SELECT rulesJson FROM asset_metadata WHERE assetId = ?")
                try {
                    _stmt.bindText(1, key)
                    // Null covers two cases the caller cannot tell apart: no row for the asset,
                    // and a row whose rulesJson is NULL. Index 0 is the single selected column.
                    if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
                } finally {
                    _stmt.close()
                }
            }
            // Removes every frontier row whose startTxid is key and returns Unit, giving no count
            // of deleted rows; no match is not an error.
            2 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("DELETE FROM asset_walk_frontier WHERE startTxid = ?")
                try {
                    _stmt.bindText(1, key)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            3 -> {
                val _connection = o as SQLiteConnection
                // Reads at most one provenance row for transaction key, mapped by readProvenance.
                val _stmt = _connection.prepare("SELECT * FROM asset_provenance WHERE txid = ? LIMIT 1")
                try {
                    _stmt.bindText(1, key)
                    readProvenance(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            // Loads the stored walk frontier for start transaction key, or null when none exists.
            4 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM asset_walk_frontier WHERE startTxid = ? LIMIT 1")
                try {
                    _stmt.bindText(1, key)
                    val _columnIndexOfStartTxid = getColumnIndexOrThrow(_stmt, "startTxid")
                    val _columnIndexOfResumeTxid = getColumnIndexOrThrow(_stmt, "resumeTxid")
                    val _columnIndexOfHopsWalked = getColumnIndexOrThrow(_stmt, "hopsWalked")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _result: AssetWalkFrontierEntity?
                    if (_stmt.step()) {
                        val _tmpStartTxid = _stmt.getText(_columnIndexOfStartTxid)
                        // Every frontier column is read without isNull, so the row is mapped as
                        // fully populated.
                        val _tmpResumeTxid = _stmt.getText(_columnIndexOfResumeTxid)
                        val _tmpHopsWalked = _stmt.getLong(_columnIndexOfHopsWalked).toInt()
                        val _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        _result = AssetWalkFrontierEntity(_tmpStartTxid, _tmpResumeTxid, _tmpHopsWalked, _tmpUpdatedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                val _connection = o as SQLiteConnection
                // Looks up provenance by assetId key rather than txid and keeps only rows that
                // carry an issuance opcode, so a non-null result always has a non-null
                // issuanceOpcode.
                val _stmt = _connection.prepare("SELECT * FROM asset_provenance WHERE assetId = ? AND issuanceOpcode IS NOT NULL LIMIT 1")
                try {
                    _stmt.bindText(1, key)
                    readProvenance(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                val _connection = o as SQLiteConnection
                // Counts jalvinix_history rows for domain key that have success = 1 and derivation
                // 'legacy'.
                val _stmt = _connection.prepare("SELECT COUNT(*) FROM jalvinix_history WHERE domain = ? AND success = 1 AND derivation = 'legacy'")
                try {
                    _stmt.bindText(1, key)
                    // COUNT(*) yields one row even when nothing matches, so an unknown domain
                    // gives 0 from the count itself; the count is narrowed to Int.
                    if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                val _connection = o as SQLiteConnection
                // Returns the cached price row for currency key, or null when that currency has
                // none.
                val _stmt = _connection.prepare("SELECT * FROM price_cache WHERE currency = ?")
                try {
                    _stmt.bindText(1, key)
                    val _columnIndexOfCurrency = getColumnIndexOrThrow(_stmt, "currency")
                    val _columnIndexOfPricePerDgb = getColumnIndexOrThrow(_stmt, "pricePerDgb")
                    val _columnIndexOfChange24h = getColumnIndexOrThrow(_stmt, "change24h")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _result: PriceCacheEntity?
                    if (_stmt.step()) {
                        val _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                        // pricePerDgb and change24h are read as doubles and source as non-null
                        // text.
                        val _tmpPricePerDgb = _stmt.getDouble(_columnIndexOfPricePerDgb)
                        val _tmpChange24h = _stmt.getDouble(_columnIndexOfChange24h)
                        val _tmpSource = _stmt.getText(_columnIndexOfSource)
                        val _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        _result = PriceCacheEntity(_tmpCurrency, _tmpPricePerDgb, _tmpChange24h, _tmpSource, _tmpUpdatedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            8 -> {
                val _connection = o as SQLiteConnection
                // Lists the transactions tagged with asset key, newest timestamp first.
                val _stmt = _connection.prepare("SELECT * FROM transactions WHERE assetId = ? ORDER BY timestamp DESC")
                try {
                    _stmt.bindText(1, key)
                    val _columnIndexOfTxid = getColumnIndexOrThrow(_stmt, "txid")
                    val _columnIndexOfBlockHeight = getColumnIndexOrThrow(_stmt, "blockHeight")
                    val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfFee = getColumnIndexOrThrow(_stmt, "fee")
                    val _columnIndexOfToAddress = getColumnIndexOrThrow(_stmt, "toAddress")
                    val _columnIndexOfFromAddress = getColumnIndexOrThrow(_stmt, "fromAddress")
                    val _columnIndexOfConfirmations = getColumnIndexOrThrow(_stmt, "confirmations")
                    val _columnIndexOfSent = getColumnIndexOrThrow(_stmt, "sent")
                    val _columnIndexOfReceived = getColumnIndexOrThrow(_stmt, "received")
                    val _columnIndexOfIsAssetTx = getColumnIndexOrThrow(_stmt, "isAssetTx")
                    val _columnIndexOfRawBytes = getColumnIndexOrThrow(_stmt, "rawBytes")
                    val _columnIndexOfAssetId = getColumnIndexOrThrow(_stmt, "assetId")
                    // The list starts empty and is returned as is when nothing matches, so this
                    // mode never returns null.
                    val _result = ArrayList<TransactionEntity>()
                    while (_stmt.step()) {
                        val _tmpTxid = _stmt.getText(_columnIndexOfTxid)
                        val _tmpBlockHeight = _stmt.getLong(_columnIndexOfBlockHeight)
                        val _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
                        val _tmpFee = _stmt.getLong(_columnIndexOfFee)
                        val _tmpToAddress = _stmt.getText(_columnIndexOfToAddress)
                        val _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
                        val _tmpConfirmations = _stmt.getLong(_columnIndexOfConfirmations).toInt()
                        val _tmpSent = _stmt.getLong(_columnIndexOfSent)
                        val _tmpReceived = _stmt.getLong(_columnIndexOfReceived)
                        // Integer flags map to Boolean: 0 is false and any other stored value is
                        // true.
                        val _tmpIsAssetTx = _stmt.getLong(_columnIndexOfIsAssetTx).toInt() != 0
                        val _tmpRawBytes = if (_stmt.isNull(_columnIndexOfRawBytes)) null else _stmt.getBlob(_columnIndexOfRawBytes)
                        val _tmpAssetId = if (_stmt.isNull(_columnIndexOfAssetId)) null else _stmt.getText(_columnIndexOfAssetId)
                        _result.add(TransactionEntity(_tmpTxid, _tmpBlockHeight, _tmpTimestamp, _tmpAmount, _tmpFee, _tmpToAddress, _tmpFromAddress, _tmpConfirmations, _tmpSent, _tmpReceived, _tmpIsAssetTx, _tmpRawBytes, _tmpAssetId))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                val _connection = o as SQLiteConnection
                // Lists unspent asset outputs of asset key; this table uses snake_case column
                // names such as asset_id and is_asset.
                val _stmt = _connection.prepare("SELECT * FROM utxos WHERE is_asset = 1 AND spent = 0 AND asset_id = ?")
                try {
                    _stmt.bindText(1, key)
                    val _columnIndexOfTxid = getColumnIndexOrThrow(_stmt, "txid")
                    val _columnIndexOfVout = getColumnIndexOrThrow(_stmt, "vout")
                    val _columnIndexOfScriptPubKey = getColumnIndexOrThrow(_stmt, "scriptPubKey")
                    val _columnIndexOfSatoshis = getColumnIndexOrThrow(_stmt, "satoshis")
                    val _columnIndexOfBlockHeight = getColumnIndexOrThrow(_stmt, "blockHeight")
                    val _columnIndexOfIsAsset = getColumnIndexOrThrow(_stmt, "is_asset")
                    val _columnIndexOfAssetId = getColumnIndexOrThrow(_stmt, "asset_id")
                    val _columnIndexOfAssetQuantity = getColumnIndexOrThrow(_stmt, "asset_quantity")
                    val _columnIndexOfSpent = getColumnIndexOrThrow(_stmt, "spent")
                    val _columnIndexOfAssetSource = getColumnIndexOrThrow(_stmt, "asset_source")
                    // As in mode 8, an empty list rather than null signals that no outputs match.
                    val _result = ArrayList<UtxoEntity>()
                    while (_stmt.step()) {
                        val _tmpTxid = _stmt.getText(_columnIndexOfTxid)
                        val _tmpVout = _stmt.getLong(_columnIndexOfVout).toInt()
                        val _tmpScriptPubKey = _stmt.getBlob(_columnIndexOfScriptPubKey)
                        val _tmpSatoshis = _stmt.getLong(_columnIndexOfSatoshis)
                        val _tmpBlockHeight = _stmt.getLong(_columnIndexOfBlockHeight)
                        val _tmpIsAsset = _stmt.getLong(_columnIndexOfIsAsset).toInt() != 0
                        // asset_id is read as nullable, yet the WHERE clause asset_id = key never
                        // matches NULL, so in this mode the value is always equal to key.
                        val _tmpAssetId = if (_stmt.isNull(_columnIndexOfAssetId)) null else _stmt.getText(_columnIndexOfAssetId)
                        val _tmpAssetQuantity = _stmt.getLong(_columnIndexOfAssetQuantity)
                        val _tmpSpent = _stmt.getLong(_columnIndexOfSpent).toInt() != 0
                        val _tmpAssetSource = _stmt.getText(_columnIndexOfAssetSource)
                        _result.add(UtxoEntity(_tmpTxid, _tmpVout, _tmpScriptPubKey, _tmpSatoshis, _tmpBlockHeight, _tmpIsAsset, _tmpAssetId, _tmpAssetQuantity, _tmpSpent, _tmpAssetSource))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            10 -> {
                val _connection = o as SQLiteConnection
                // Returns the asset_id of one asset output of transaction key whose id does not
                // start with 'unresolved:'. If one output holds an 'unresolved:' id and another
                // holds a different id, the other id is returned. SQLite's LIKE ignores ASCII case
                // by default, so an 'UNRESOLVED:' prefix is skipped too.
                val _stmt = _connection.prepare("SELECT asset_id FROM utxos WHERE txid = ? AND is_asset = 1 AND asset_id NOT LIKE 'unresolved:%' LIMIT 1")
                try {
                    _stmt.bindText(1, key)
                    // Null means no qualifying output; rows whose asset_id is NULL fail NOT LIKE
                    // and are already excluded by the query.
                    if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
                } finally {
                    _stmt.close()
                }
            }
            // Gives an accessibility node key as its content description and marks its role as an
            // image; no database is involved and Unit is returned.
            11 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.contentDescription = key
                receiver.role = Role.Image
                Unit
            }
            else -> {
                // Reached for any mode outside 0 to 11, including negative ones; o must be a
                // String.
                var s = o as String
                // Blank input keeps the longer of itself and the key; other input gets the key prepended.
                if (s.isBlank()) {
                    // Worked cases with key "ab": o "" gives "ab"; o "  " stays "  " because
                    // length 2 is not below 2; and o "x" gives "abx".
                    if (s.length < key.length) {
                        s = key
                    }
                } else {
                    s = key + s
                }
                s
            }
        }
    }

    /**
     * Maps the next row of an already bound provenance statement and returns null when step finds
     * none; the caller keeps ownership and closes the statement. Column indexes are resolved by
     * name before stepping, so a missing column throws even when no row would match.
     */
    private fun readProvenance(_stmt: androidx.sqlite.SQLiteStatement): AssetProvenanceEntity? {
        val _columnIndexOfTxid = getColumnIndexOrThrow(_stmt, "txid")
        val _columnIndexOfAssetId = getColumnIndexOrThrow(_stmt, "assetId")
        val _columnIndexOfTotalSupply = getColumnIndexOrThrow(_stmt, "totalSupply")
        val _columnIndexOfDivisibility = getColumnIndexOrThrow(_stmt, "divisibility")
        val _columnIndexOfMetadataCid = getColumnIndexOrThrow(_stmt, "metadataCid")
        val _columnIndexOfIssuanceOpcode = getColumnIndexOrThrow(_stmt, "issuanceOpcode")
        val _columnIndexOfIssuanceLocked = getColumnIndexOrThrow(_stmt, "issuanceLocked")
        if (!_stmt.step()) {
            return null
        }
        val _tmpTxid = _stmt.getText(_columnIndexOfTxid)
        val _tmpAssetId = _stmt.getText(_columnIndexOfAssetId)
        val _tmpTotalSupply = _stmt.getLong(_columnIndexOfTotalSupply)
        val _tmpDivisibility = _stmt.getLong(_columnIndexOfDivisibility).toInt()
        val _tmpMetadataCid = if (_stmt.isNull(_columnIndexOfMetadataCid)) null else _stmt.getText(_columnIndexOfMetadataCid)
        // issuanceOpcode stays null when the column is NULL, a case that mode 5's query rules out.
        val _tmpIssuanceOpcode = if (_stmt.isNull(_columnIndexOfIssuanceOpcode)) null else _stmt.getLong(_columnIndexOfIssuanceOpcode).toInt()
        val _tmpLockedValue: Int? = if (_stmt.isNull(_columnIndexOfIssuanceLocked)) null else _stmt.getLong(_columnIndexOfIssuanceLocked).toInt()
        // issuanceLocked is tri-state: NULL stays null, 0 becomes false and any other value is
        // true, so a stored 2 reads as true.
        val _tmpIssuanceLocked: Boolean? = if (_tmpLockedValue == null) null else _tmpLockedValue != 0
        return AssetProvenanceEntity(_tmpTxid, _tmpAssetId, _tmpTotalSupply, _tmpDivisibility, _tmpMetadataCid, _tmpIssuanceOpcode, _tmpIssuanceLocked)
    }
}
