/*
 * Turns entity objects into INSERT statements for nine wallet tables, with each instance fixed to
 * one table by kind. A DAO calls insert or insertAll with an open connection. Both fetch the SQL
 * text from getInsertSql, hand each entity to bindEntity to fill the placeholders in column order,
 * and step the statement. Positions in bindEntity must match the column list in getInsertSql for
 * the same kind. The companion object holds two Room helpers that use no adapter state.
 */
package wallet.db.dao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.a
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.AssetProvenanceEntity
import io.calmetia.core.db.entity.AssetWalkFrontierEntity
import io.calmetia.core.db.entity.CachedMessageEntity
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import io.calmetia.core.db.entity.PriceCacheEntity
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.db.entity.UtxoEntity
import io.calmetia.core.db.entity.WalletConfigEntity

/**
 * Binds and inserts one entity type per instance. kind picks both the SQL in getInsertSql and the
 * branch in bindEntity, so the two must stay paired: 0 asset_metadata, 1 asset_provenance, 2
 * asset_walk_frontier, 3 hub_cached_messages, 4 jalvinix_history, 5 price_cache, 6 transactions, 7
 * utxos. Any other value, negative included, means wallet_config.
 */
public class WalletEntityInsertAdapter(
    // Selects the entity type and target table this adapter handles.
    public val kind: Int,
) {
    /**
     * Prepares a fresh statement on each call and closes it through use, so a single insert leaves
     * nothing open on the connection.
     */
    public fun insert(connection: SQLiteConnection, entity: Any?) {
        // A null entity is skipped without preparing anything or reporting an error.
        if (entity == null) return
        connection.prepare(getInsertSql()).use { stmt ->
            bindEntity(stmt, entity)
            stmt.step()
        }
    }

    /**
     * Prepares the SQL once and reuses the statement for every entity, so a batch of 100 messages
     * costs one prepare and 100 steps. Null entries are skipped, and an empty iterable prepares
     * and closes the statement without inserting anything.
     */
    public fun insertAll(connection: SQLiteConnection, entities: Iterable<Any?>) {
        connection.prepare(getInsertSql()).use { stmt ->
            entities.forEach { entity ->
                if (entity != null) {
                    bindEntity(stmt, entity)
                    stmt.step()
                    // reset returns the statement to its start so the next entity's step runs as a
                    // new insert. It does not clear bindings, which works only because every
                    // branch of bindEntity binds all of its positions, NULLs included.
                    stmt.reset()
                }
            }
        }
    }

    /**
     * The cast to the entity class for this kind throws ClassCastException when a caller passes
     * another type, for example a UtxoEntity to a kind-0 adapter. Bind indexes start at 1, as
     * SQLite requires.
     */
    public fun bindEntity(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val _entity = entity as AssetMetadataEntity
                statement.bindText(1, _entity.assetId)
                val _tmpName: String? = _entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpName)
                }
                val _tmpSymbol: String? = _entity.symbol
                if (_tmpSymbol == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpSymbol)
                }
                val _tmpDescription: String? = _entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDescription)
                }
                // decimals is an Int widened to Long because SQLite integers are bound as 64-bit
                // values.
                statement.bindLong(5, _entity.decimals.toLong())
                statement.bindLong(6, _entity.totalSupply)
                val _tmpIssuerAddress: String? = _entity.issuerAddress
                if (_tmpIssuerAddress == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpIssuerAddress)
                }
                val _tmpMetadataCid: String? = _entity.metadataCid
                if (_tmpMetadataCid == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpMetadataCid)
                }
                val _tmpImageUrl: String? = _entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpImageUrl)
                }
                val _tmpRulesJson: String? = _entity.rulesJson
                if (_tmpRulesJson == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpRulesJson)
                }
                statement.bindLong(11, _entity.cachedAt)
            }
            1 -> {
                val _entity = entity as AssetProvenanceEntity
                statement.bindText(1, _entity.txid)
                statement.bindText(2, _entity.assetId)
                statement.bindLong(3, _entity.totalSupply)
                statement.bindLong(4, _entity.divisibility.toLong())
                val _tmpMetadataCid: String? = _entity.metadataCid
                if (_tmpMetadataCid == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpMetadataCid)
                }
                val _tmpIssuanceOpcode: Int? = _entity.issuanceOpcode
                if (_tmpIssuanceOpcode == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpIssuanceOpcode.toLong())
                }
                // issuanceLocked has three states: null binds NULL, true binds 1 and false binds
                // 0.
                val _tmp: Int? = _entity.issuanceLocked?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp.toLong())
                }
            }
            2 -> {
                val _entity = entity as AssetWalkFrontierEntity
                statement.bindText(1, _entity.startTxid)
                statement.bindText(2, _entity.resumeTxid)
                statement.bindLong(3, _entity.hopsWalked.toLong())
                statement.bindLong(4, _entity.updatedAt)
            }
            3 -> {
                val _entity = entity as CachedMessageEntity
                // The caller's id is bound as given; under REPLACE, a message whose id is already
                // stored overwrites that row.
                statement.bindLong(1, _entity.id.toLong())
                statement.bindLong(2, _entity.channelId.toLong())
                statement.bindText(3, _entity.content)
                val _tmpFromHandle: String? = _entity.fromHandle
                if (_tmpFromHandle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpFromHandle)
                }
                statement.bindText(5, _entity.fromAddress)
                statement.bindLong(6, _entity.timestamp)
                statement.bindText(7, _entity.signature)
            }
            4 -> {
                val _entity = entity as JalviNixHistoryEntity
                // An id of 0 reaches the SQL's nullif and is stored as NULL, while any other id,
                // such as 7, is kept as it is.
                statement.bindLong(1, _entity.id)
                statement.bindText(2, _entity.domain)
                statement.bindText(3, _entity.callbackUrl)
                statement.bindText(4, _entity.address)
                statement.bindLong(5, _entity.timestamp)
                // Booleans are stored as integers, 1 for true and 0 for false, here and in the
                // other branches.
                statement.bindLong(6, if (_entity.success) 1 else 0)
                statement.bindText(7, _entity.derivation)
            }
            5 -> {
                val _entity = entity as PriceCacheEntity
                statement.bindText(1, _entity.currency)
                // Prices are bound as double-precision floats, so the stored value carries binary
                // rounding; 0.1, for example, is not stored exactly.
                statement.bindDouble(2, _entity.pricePerDgb)
                statement.bindDouble(3, _entity.change24h)
                statement.bindText(4, _entity.source)
                statement.bindLong(5, _entity.updatedAt)
            }
            6 -> {
                val _entity = entity as TransactionEntity
                statement.bindText(1, _entity.txid)
                statement.bindLong(2, _entity.blockHeight)
                statement.bindLong(3, _entity.timestamp)
                statement.bindLong(4, _entity.amount)
                statement.bindLong(5, _entity.fee)
                statement.bindText(6, _entity.toAddress)
                statement.bindText(7, _entity.fromAddress)
                statement.bindLong(8, _entity.confirmations.toLong())
                statement.bindLong(9, _entity.sent)
                statement.bindLong(10, _entity.received)
                statement.bindLong(11, if (_entity.isAssetTx) 1 else 0)
                // rawBytes is optional and binds NULL when absent, unlike the non-null
                // scriptPubKey blob in the utxos branch.
                val _tmpRawBytes: ByteArray? = _entity.rawBytes
                if (_tmpRawBytes == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindBlob(12, _tmpRawBytes)
                }
                val _tmpAssetId: String? = _entity.assetId
                if (_tmpAssetId == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpAssetId)
                }
            }
            7 -> {
                val _entity = entity as UtxoEntity
                statement.bindText(1, _entity.txid)
                statement.bindLong(2, _entity.vout.toLong())
                statement.bindBlob(3, _entity.scriptPubKey)
                statement.bindLong(4, _entity.satoshis)
                statement.bindLong(5, _entity.blockHeight)
                statement.bindLong(6, if (_entity.isAsset) 1 else 0)
                val _tmpAssetId: String? = _entity.assetId
                if (_tmpAssetId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpAssetId)
                }
                statement.bindLong(8, _entity.assetQuantity)
                statement.bindLong(9, if (_entity.spent) 1 else 0)
                // asset_source is bound as non-null text; UtxoOperation can later rewrite it to
                // NATIVE for a matching asset output.
                statement.bindText(10, _entity.assetSource)
            }
            else -> {
                // Every kind outside 0 to 7 lands here. An adapter built with kind 9, for example,
                // expects a WalletConfigEntity and fails the cast for any other type.
                val _entity = entity as WalletConfigEntity
                statement.bindLong(1, _entity.id.toLong())
                statement.bindLong(2, _entity.creationTimestamp)
                statement.bindLong(3, _entity.defaultAddressFormat.toLong())
                statement.bindLong(4, _entity.lastSyncHeight)
                statement.bindText(5, _entity.fiatCurrency)
                statement.bindLong(6, _entity.autoLockTimeoutMs)
                statement.bindLong(7, if (_entity.torEnabled) 1 else 0)
                statement.bindLong(8, if (_entity.torPromptShown) 1 else 0)
            }
        }
    }

    /**
     * The conflict policy differs per table. IGNORE keeps the existing asset_metadata row, ABORT
     * fails a jalvinix_history insert on a key clash, and REPLACE overwrites the old row everywhere
     * else.
     */
    public fun getInsertSql(): String =
        when (kind) {
            // Eleven placeholders, matched one to one by the kind-0 branch of bindEntity at
            // indexes 1 through 11.
            0 ->
                "INSERT OR"+
                " IGNORE INTO `asset_metadata` (`assetId`,`name`,`symbol`,`description`,`decimals`,`totalSupply`,`issuerAddress`,`metadataCid`,`imageUrl`,`rulesJson`,`cachedAt`)"+
                " VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            // Seven columns, bound at indexes 1 to 7 by the kind-1 branch; issuanceOpcode and
            // issuanceLocked may be NULL.
            1 ->
                "INSERT OR"+
                " REPLACE INTO `asset_provenance` (`txid`,`assetId`,`totalSupply`,`divisibility`,`metadataCid`,`issuanceOpcode`,`issuanceLocked`)"+
                " VALUES (?,?,?,?,?,?,?)"
            // Four columns, all bound as non-null by the kind-2 branch.
            2 ->
                "INSERT OR"+
                " REPLACE INTO `asset_walk_frontier` (`startTxid`,`resumeTxid`,`hopsWalked`,`updatedAt`)"+
                " VALUES (?,?,?,?)"
            3 ->
                "INSERT OR"+
                " REPLACE INTO `hub_cached_messages` (`id`,`channelId`,`content`,`fromHandle`,`fromAddress`,`timestamp`,`signature`)"+
                " VALUES (?,?,?,?,?,?,?)"
            // nullif(?, 0) turns a bound 0 into NULL before the insert, so id 0 never reaches the
            // table as 0. An id such as 12 is inserted unchanged and aborts if a row with id 12
            // already exists.
            4 ->
                "INSERT OR"+
                " ABORT INTO `jalvinix_history` (`id`,`domain`,`callbackUrl`,`address`,`timestamp`,`success`,`derivation`)"+
                " VALUES (nullif(?, 0),?,?,?,?,?,?)"
            // Five placeholders, filled by the kind-5 branch in the order currency, price, change,
            // source and time.
            5 ->
                "INSERT OR"+
                " REPLACE INTO `price_cache` (`currency`,`pricePerDgb`,`change24h`,`source`,`updatedAt`) VALUES (?,?,?,?,?)"
            // Thirteen placeholders, the widest statement here; the last two, rawBytes and
            // assetId, may be NULL.
            6 ->
                "INSERT OR"+
                " REPLACE INTO `transactions` (`txid`,`blockHeight`,`timestamp`,`amount`,`fee`,`toAddress`,`fromAddress`,`confirmations`,`sent`,`received`,`isAssetTx`,`rawBytes`,`assetId`)"+
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Ten placeholders; these column names are snake_case, unlike the other tables, and
            // must line up with the kind-7 branch positions.
            7 ->
                "INSERT OR"+
                " REPLACE INTO `utxos` (`txid`,`vout`,`scriptPubKey`,`satoshis`,`blockHeight`,`is_asset`,`asset_id`,`asset_quantity`,`spent`,`asset_source`)"+
                " VALUES (?,?,?,?,?,?,?,?,?,?)"
            else ->
                "INSERT OR"+
                " REPLACE INTO `wallet_config` (`id`,`creationTimestamp`,`defaultAddressFormat`,`lastSyncHeight`,`fiatCurrency`,`autoLockTimeoutMs`,`torEnabled`,`torPromptShown`)"+
                " VALUES (?,?,?,?,?,?,?,?)"
        }

    /**
     * Static helpers that need no adapter instance; neither one reads kind.
     */
    public companion object {
        @JvmStatic
        public fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> {
            // isBlank also rejects whitespace, so a name of three spaces throws just as null or an
            // empty string does.
            if (name == null || name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            // The special name is rejected only on an exact match, so ":memory:" throws while
            // "a:memory:" passes on to Room.
            if (name == ":memory:") {
                throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            // Only names that pass both checks reach Room, which returns an unbuilt builder for
            // the caller to configure.
            return Room.databaseBuilder(context, klass, name)
        }

        // Prepares the given SQL on the connection and steps it once.
        @JvmStatic
        public suspend fun execSQL(connection: androidx.room.u_2, sql: String) {
            connection.a(sql) { it.step() }
        }
    }
}
