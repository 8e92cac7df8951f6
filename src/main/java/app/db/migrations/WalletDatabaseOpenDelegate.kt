/*
 * Sets up a wallet database of eleven tables and checks an existing database against that layout.
 * Method a passes CREATE statements for each table to AddIcons, and g builds an expected column
 * map per table and compares it with what readTableSchema returns for that table. A column change
 * therefore has to be made in both a and g, or g will report a mismatch. b drops the same eleven
 * tables, d hands the connection to db's invalidation tracker, and f passes it to
 * AppUtils.dropRoomFtsTriggers. g checks the tables in the order a creates them and returns at the
 * first one that differs.
 */
package app.db.migrations

import androidx.room.F_2
import androidx.room.G_2
import androidx.sqlite.SQLiteConnection
import dbutil.AddIcons
import dbutil.readTableSchema
import io.calmetia.core.db.WalletDatabase_Impl
import schema.TableSchema
import schema.TxResult2
import app.util.AppUtils

/**
 * The first hex string passed to G_2 is the same text that a writes as identity_hash into
 * room_master_table, so the two must be changed together; db is the only state this delegate keeps
 * and is used only by d.
 */
class WalletDatabaseOpenDelegate(
    val db: WalletDatabase_Impl
) : G_2(
    "34e388360e81b52bad152c3e53501bb2",
    "f410900a5d6232e928c2c4df7bd6271d",
    11
) {
    // Creates every table and stores the schema identity hash
    override fun a(connection: SQLiteConnection) {
        // txid alone is the primary key, and rawBytes and assetId are the only columns without NOT
        // NULL, which g mirrors with false as their third TxResult2 argument. IF NOT EXISTS here
        // and on every later CREATE leaves an existing table of the same name as it is, even if
        // its columns differ.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `transactions` (`txid` TEXT NOT NULL, `blockHeight` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `toAddress` TEXT NOT NULL, `fromAddress` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `received` INTEGER NOT NULL, `isAssetTx` INTEGER NOT NULL, `rawBytes` BLOB, `assetId` TEXT, PRIMARY KEY(`txid`))"
        )
        // The key is composite, txid first and vout second; g encodes this order as key positions
        // 1 and 2, so reordering the key here without changing g makes the check fail.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `utxos` (`txid` TEXT NOT NULL, `vout` INTEGER NOT NULL, `scriptPubKey` BLOB NOT NULL, `satoshis` INTEGER NOT NULL, `blockHeight` INTEGER NOT NULL, `is_asset` INTEGER NOT NULL, `asset_id` TEXT, `asset_quantity` INTEGER NOT NULL, `spent` INTEGER NOT NULL, `asset_source` TEXT NOT NULL, PRIMARY KEY(`txid`, `vout`))"
        )
        // The key is hash, not height, so nothing in this table stops two rows from sharing a
        // height.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `block_headers` (`hash` TEXT NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `previousHash` TEXT NOT NULL, `nonce` INTEGER NOT NULL, `target` INTEGER NOT NULL, PRIMARY KEY(`hash`))"
        )
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `peers` (`address` TEXT NOT NULL, `port` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `services` INTEGER NOT NULL, PRIMARY KEY(`address`))"
        )
        // id is an ordinary INTEGER primary key without AUTOINCREMENT, unlike jalvinix_history.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `wallet_config` (`id` INTEGER NOT NULL, `creationTimestamp` INTEGER NOT NULL, `defaultAddressFormat` INTEGER NOT NULL, `lastSyncHeight` INTEGER NOT NULL, `fiatCurrency` TEXT NOT NULL, `autoLockTimeoutMs` INTEGER NOT NULL, `torEnabled` INTEGER NOT NULL, `torPromptShown` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // pricePerDgb and change24h are the only REAL columns in the schema, and g expects the
        // type text REAL for both.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `price_cache` (`currency` TEXT NOT NULL, `pricePerDgb` REAL NOT NULL, `change24h` REAL NOT NULL, `source` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`currency`))"
        )
        // Seven of the eleven columns here may hold NULL; only assetId, decimals, totalSupply and
        // cachedAt are NOT NULL.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `asset_metadata` (`assetId` TEXT NOT NULL, `name` TEXT, `symbol` TEXT, `description` TEXT, `decimals` INTEGER NOT NULL, `totalSupply` INTEGER NOT NULL, `issuerAddress` TEXT, `metadataCid` TEXT, `imageUrl` TEXT, `rulesJson` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`assetId`))"
        )
        // This is the only table with AUTOINCREMENT and the only column with a DEFAULT. g expects
        // that default as the quoted text 'legacy', quotes included, so changing it here means
        // changing that string in g as well.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `jalvinix_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT NOT NULL, `callbackUrl` TEXT NOT NULL, `address` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `success` INTEGER NOT NULL, `derivation` TEXT NOT NULL DEFAULT 'legacy')"
        )
        // id is a plain INTEGER NOT NULL key with no AUTOINCREMENT, and fromHandle is the only
        // column that may be NULL.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `hub_cached_messages` (`id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `content` TEXT NOT NULL, `fromHandle` TEXT, `fromAddress` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        // Keyed by txid alone, so each txid holds at most one row while the same assetId may
        // appear in many. issuanceOpcode and issuanceLocked are nullable integers.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `asset_provenance` (`txid` TEXT NOT NULL, `assetId` TEXT NOT NULL, `totalSupply` INTEGER NOT NULL, `divisibility` INTEGER NOT NULL, `metadataCid` TEXT, `issuanceOpcode` INTEGER, `issuanceLocked` INTEGER, PRIMARY KEY(`txid`))"
        )
        // Keyed by startTxid, so each start has at most one row; writing again for the same start
        // conflicts with the existing key.
        connection.AddIcons(
            "CREATE TABLE IF NOT EXISTS `asset_walk_frontier` (`startTxid` TEXT NOT NULL, `resumeTxid` TEXT NOT NULL, `hopsWalked` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`startTxid`))"
        )
        // room_master_table is neither checked by g nor dropped by b.
        connection.AddIcons("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 means running a again overwrites the single row
        // instead of failing on the primary key. The hash text must equal the first G_2
        // constructor argument.
        connection.AddIcons(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34e388360e81b52bad152c3e53501bb2')"
        )
    }

    // Drops every table
    override fun b(connection: SQLiteConnection) {
        // Tables are dropped in the order a creates them. IF EXISTS lets this run on a database
        // that lacks some of them without an error.
        connection.AddIcons("DROP TABLE IF EXISTS `transactions`")
        connection.AddIcons("DROP TABLE IF EXISTS `utxos`")
        connection.AddIcons("DROP TABLE IF EXISTS `block_headers`")
        connection.AddIcons("DROP TABLE IF EXISTS `peers`")
        connection.AddIcons("DROP TABLE IF EXISTS `wallet_config`")
        connection.AddIcons("DROP TABLE IF EXISTS `price_cache`")
        connection.AddIcons("DROP TABLE IF EXISTS `asset_metadata`")
        connection.AddIcons("DROP TABLE IF EXISTS `jalvinix_history`")
        connection.AddIcons("DROP TABLE IF EXISTS `hub_cached_messages`")
        connection.AddIcons("DROP TABLE IF EXISTS `asset_provenance`")
        connection.AddIcons("DROP TABLE IF EXISTS `asset_walk_frontier`")
    }

    override fun c(connection: SQLiteConnection) {
        // Intentionally empty
    }

    // Starts invalidation tracking on the opened connection
    override fun d(connection: SQLiteConnection) {
        // The connection goes straight to db, the WalletDatabase_Impl given to the constructor,
        // and nothing else happens here.
        db.internalInitInvalidationTracker(connection)
    }

    override fun e(connection: SQLiteConnection) {
        // Intentionally empty
    }

    override fun f(connection: SQLiteConnection) {
        // This call is the whole body, so what gets removed is decided entirely by
        // AppUtils.dropRoomFtsTriggers.
        AppUtils.dropRoomFtsTriggers(connection)
    }

    // Compares each table found in the database with the expected schema
    override fun g(connection: SQLiteConnection): F_2 {
        // Each expected column is TxResult2(name, type, flag, key position, default, 1). The flag
        // is true exactly where a's CREATE says NOT NULL. Key position is 1 for a single-column
        // key and 0 for non-key columns, and default is null unless the CREATE declares one. Map
        // keys repeat the column name.
        val _columnsTransactions: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsTransactions["txid"] = TxResult2("txid", "TEXT", true, 1, null, 1)
        _columnsTransactions["blockHeight"] = TxResult2("blockHeight", "INTEGER", true, 0, null, 1)
        _columnsTransactions["timestamp"] = TxResult2("timestamp", "INTEGER", true, 0, null, 1)
        _columnsTransactions["amount"] = TxResult2("amount", "INTEGER", true, 0, null, 1)
        _columnsTransactions["fee"] = TxResult2("fee", "INTEGER", true, 0, null, 1)
        _columnsTransactions["toAddress"] = TxResult2("toAddress", "TEXT", true, 0, null, 1)
        _columnsTransactions["fromAddress"] = TxResult2("fromAddress", "TEXT", true, 0, null, 1)
        _columnsTransactions["confirmations"] = TxResult2("confirmations", "INTEGER", true, 0, null, 1)
        _columnsTransactions["sent"] = TxResult2("sent", "INTEGER", true, 0, null, 1)
        _columnsTransactions["received"] = TxResult2("received", "INTEGER", true, 0, null, 1)
        _columnsTransactions["isAssetTx"] = TxResult2("isAssetTx", "INTEGER", true, 0, null, 1)
        _columnsTransactions["rawBytes"] = TxResult2("rawBytes", "BLOB", false, 0, null, 1)
        _columnsTransactions["assetId"] = TxResult2("assetId", "TEXT", false, 0, null, 1)
        // Both sets stay empty here and for every later table, matching a, whose CREATE statements
        // declare no foreign keys or indices.
        val _foreignKeysTransactions: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesTransactions: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoTransactions: TableSchema = TableSchema("transactions",
                _columnsTransactions, _foreignKeysTransactions, _indicesTransactions)
        // The live schema is read by the same table name so it can be compared whole against the
        // expected one built above.
        val _existingTransactions: TableSchema = connection.readTableSchema("transactions")
        // The first table that differs ends the check. g returns F_2 with false and a message
        // naming the table, the entity class, and both schemas, printed one after the other. Later
        // tables are not compared: a mismatch here means utxos through asset_walk_frontier are
        // never read.
        if (!_infoTransactions.equals(_existingTransactions)) {
            return F_2(
                    "transactions(io.calmetia.core.db.entity.TransactionEntity).\n Expected:\n${_infoTransactions}\n Found:\n${_existingTransactions}",
                    false)
        }
        // vout gets key position 2 after txid's 1, matching PRIMARY KEY(`txid`, `vout`). The
        // snake_case names is_asset, asset_id, asset_quantity and asset_source must match the
        // CREATE text exactly, since they are both map keys and names.
        val _columnsUtxos: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsUtxos["txid"] = TxResult2("txid", "TEXT", true, 1, null, 1)
        _columnsUtxos["vout"] = TxResult2("vout", "INTEGER", true, 2, null, 1)
        _columnsUtxos["scriptPubKey"] = TxResult2("scriptPubKey", "BLOB", true, 0, null, 1)
        _columnsUtxos["satoshis"] = TxResult2("satoshis", "INTEGER", true, 0, null, 1)
        _columnsUtxos["blockHeight"] = TxResult2("blockHeight", "INTEGER", true, 0, null, 1)
        _columnsUtxos["is_asset"] = TxResult2("is_asset", "INTEGER", true, 0, null, 1)
        _columnsUtxos["asset_id"] = TxResult2("asset_id", "TEXT", false, 0, null, 1)
        _columnsUtxos["asset_quantity"] = TxResult2("asset_quantity", "INTEGER", true, 0, null, 1)
        _columnsUtxos["spent"] = TxResult2("spent", "INTEGER", true, 0, null, 1)
        _columnsUtxos["asset_source"] = TxResult2("asset_source", "TEXT", true, 0, null, 1)
        val _foreignKeysUtxos: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesUtxos: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoUtxos: TableSchema = TableSchema("utxos", _columnsUtxos, _foreignKeysUtxos, _indicesUtxos)
        val _existingUtxos: TableSchema = connection.readTableSchema("utxos")
        if (!_infoUtxos.equals(_existingUtxos)) {
            return F_2(
                    "utxos(io.calmetia.core.db.entity.UtxoEntity).\n Expected:\n${_infoUtxos}\n Found:\n${_existingUtxos}",
                    false)
        }
        // hash is the only key column; height, nonce and target are plain NOT NULL integers with
        // key position 0.
        val _columnsBlockHeaders: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsBlockHeaders["hash"] = TxResult2("hash", "TEXT", true, 1, null, 1)
        _columnsBlockHeaders["height"] = TxResult2("height", "INTEGER", true, 0, null, 1)
        _columnsBlockHeaders["timestamp"] = TxResult2("timestamp", "INTEGER", true, 0, null, 1)
        _columnsBlockHeaders["previousHash"] = TxResult2("previousHash", "TEXT", true, 0, null, 1)
        _columnsBlockHeaders["nonce"] = TxResult2("nonce", "INTEGER", true, 0, null, 1)
        _columnsBlockHeaders["target"] = TxResult2("target", "INTEGER", true, 0, null, 1)
        val _foreignKeysBlockHeaders: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesBlockHeaders: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoBlockHeaders: TableSchema = TableSchema("block_headers", _columnsBlockHeaders,
                _foreignKeysBlockHeaders, _indicesBlockHeaders)
        val _existingBlockHeaders: TableSchema = connection.readTableSchema("block_headers")
        if (!_infoBlockHeaders.equals(_existingBlockHeaders)) {
            return F_2(
                    "block_headers(io.calmetia.core.db.entity.HeaderEntity).\n Expected:\n${_infoBlockHeaders}\n Found:\n${_existingBlockHeaders}",
                    false)
        }
        // address is the sole key, so port is not part of it, matching PRIMARY KEY(`address`) in
        // a.
        val _columnsPeers: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsPeers["address"] = TxResult2("address", "TEXT", true, 1, null, 1)
        _columnsPeers["port"] = TxResult2("port", "INTEGER", true, 0, null, 1)
        _columnsPeers["lastSeen"] = TxResult2("lastSeen", "INTEGER", true, 0, null, 1)
        _columnsPeers["services"] = TxResult2("services", "INTEGER", true, 0, null, 1)
        val _foreignKeysPeers: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesPeers: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoPeers: TableSchema = TableSchema("peers", _columnsPeers, _foreignKeysPeers, _indicesPeers)
        val _existingPeers: TableSchema = connection.readTableSchema("peers")
        if (!_infoPeers.equals(_existingPeers)) {
            return F_2(
                    "peers(io.calmetia.core.db.entity.PeerEntity).\n Expected:\n${_infoPeers}\n Found:\n${_existingPeers}",
                    false)
        }
        // All eight columns are NOT NULL, so every TxResult2 here has true as its third argument
        // and only id has key position 1.
        val _columnsWalletConfig: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsWalletConfig["id"] = TxResult2("id", "INTEGER", true, 1, null, 1)
        _columnsWalletConfig["creationTimestamp"] = TxResult2("creationTimestamp", "INTEGER", true, 0, null, 1)
        _columnsWalletConfig["defaultAddressFormat"] = TxResult2("defaultAddressFormat", "INTEGER", true, 0, null, 1)
        _columnsWalletConfig["lastSyncHeight"] = TxResult2("lastSyncHeight", "INTEGER", true, 0, null, 1)
        _columnsWalletConfig["fiatCurrency"] = TxResult2("fiatCurrency", "TEXT", true, 0, null, 1)
        _columnsWalletConfig["autoLockTimeoutMs"] = TxResult2("autoLockTimeoutMs", "INTEGER", true, 0, null, 1)
        _columnsWalletConfig["torEnabled"] = TxResult2("torEnabled", "INTEGER", true, 0, null, 1)
        _columnsWalletConfig["torPromptShown"] = TxResult2("torPromptShown", "INTEGER", true, 0, null, 1)
        val _foreignKeysWalletConfig: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesWalletConfig: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoWalletConfig: TableSchema = TableSchema("wallet_config", _columnsWalletConfig,
                _foreignKeysWalletConfig, _indicesWalletConfig)
        val _existingWalletConfig: TableSchema = connection.readTableSchema("wallet_config")
        if (!_infoWalletConfig.equals(_existingWalletConfig)) {
            return F_2(
                    "wallet_config(io.calmetia.core.db.entity.WalletConfigEntity).\n Expected:\n${_infoWalletConfig}\n Found:\n${_existingWalletConfig}",
                    false)
        }
        // The two REAL columns must be written with the type text REAL, since the comparison is
        // against the declared type from a.
        val _columnsPriceCache: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsPriceCache["currency"] = TxResult2("currency", "TEXT", true, 1, null, 1)
        _columnsPriceCache["pricePerDgb"] = TxResult2("pricePerDgb", "REAL", true, 0, null, 1)
        _columnsPriceCache["change24h"] = TxResult2("change24h", "REAL", true, 0, null, 1)
        _columnsPriceCache["source"] = TxResult2("source", "TEXT", true, 0, null, 1)
        _columnsPriceCache["updatedAt"] = TxResult2("updatedAt", "INTEGER", true, 0, null, 1)
        val _foreignKeysPriceCache: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesPriceCache: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoPriceCache: TableSchema = TableSchema("price_cache", _columnsPriceCache,
                _foreignKeysPriceCache, _indicesPriceCache)
        val _existingPriceCache: TableSchema = connection.readTableSchema("price_cache")
        if (!_infoPriceCache.equals(_existingPriceCache)) {
            return F_2(
                    "price_cache(io.calmetia.core.db.entity.PriceCacheEntity).\n Expected:\n${_infoPriceCache}\n Found:\n${_existingPriceCache}",
                    false)
        }
        // With seven columns flagged false, this table has the most nullable columns of any;
        // decimals, totalSupply and cachedAt are its non-key NOT NULL ones.
        val _columnsAssetMetadata: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsAssetMetadata["assetId"] = TxResult2("assetId", "TEXT", true, 1, null, 1)
        _columnsAssetMetadata["name"] = TxResult2("name", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["symbol"] = TxResult2("symbol", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["description"] = TxResult2("description", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["decimals"] = TxResult2("decimals", "INTEGER", true, 0, null, 1)
        _columnsAssetMetadata["totalSupply"] = TxResult2("totalSupply", "INTEGER", true, 0, null, 1)
        _columnsAssetMetadata["issuerAddress"] = TxResult2("issuerAddress", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["metadataCid"] = TxResult2("metadataCid", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["imageUrl"] = TxResult2("imageUrl", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["rulesJson"] = TxResult2("rulesJson", "TEXT", false, 0, null, 1)
        _columnsAssetMetadata["cachedAt"] = TxResult2("cachedAt", "INTEGER", true, 0, null, 1)
        val _foreignKeysAssetMetadata: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesAssetMetadata: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoAssetMetadata: TableSchema = TableSchema("asset_metadata", _columnsAssetMetadata,
                _foreignKeysAssetMetadata, _indicesAssetMetadata)
        val _existingAssetMetadata: TableSchema = connection.readTableSchema("asset_metadata")
        if (!_infoAssetMetadata.equals(_existingAssetMetadata)) {
            return F_2(
                    "asset_metadata(io.calmetia.core.db.entity.AssetMetadataEntity).\n Expected:\n${_infoAssetMetadata}\n Found:\n${_existingAssetMetadata}",
                    false)
        }
        // id has key position 1 like any single-column key; none of the TxResult2 arguments
        // records the AUTOINCREMENT from the CREATE.
        val _columnsJalvinixHistory: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsJalvinixHistory["id"] = TxResult2("id", "INTEGER", true, 1, null, 1)
        _columnsJalvinixHistory["domain"] = TxResult2("domain", "TEXT", true, 0, null, 1)
        _columnsJalvinixHistory["callbackUrl"] = TxResult2("callbackUrl", "TEXT", true, 0, null, 1)
        _columnsJalvinixHistory["address"] = TxResult2("address", "TEXT", true, 0, null, 1)
        _columnsJalvinixHistory["timestamp"] = TxResult2("timestamp", "INTEGER", true, 0, null, 1)
        _columnsJalvinixHistory["success"] = TxResult2("success", "INTEGER", true, 0, null, 1)
        // This is the only non-null default passed anywhere in g: the text 'legacy' with its
        // single quotes, exactly as it appears in the CREATE.
        _columnsJalvinixHistory["derivation"] = TxResult2("derivation", "TEXT", true, 0, "'legacy'", 1)
        val _foreignKeysJalvinixHistory: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesJalvinixHistory: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoJalvinixHistory: TableSchema = TableSchema("jalvinix_history", _columnsJalvinixHistory,
                _foreignKeysJalvinixHistory, _indicesJalvinixHistory)
        val _existingJalvinixHistory: TableSchema = connection.readTableSchema("jalvinix_history")
        if (!_infoJalvinixHistory.equals(_existingJalvinixHistory)) {
            return F_2(
                    "jalvinix_history(io.calmetia.core.db.entity.JalviNixHistoryEntity).\n Expected:\n${_infoJalvinixHistory}\n Found:\n${_existingJalvinixHistory}",
                    false)
        }
        // fromHandle is the only entry with false, mirroring the one column in a's CREATE that
        // lacks NOT NULL.
        val _columnsHubCachedMessages: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsHubCachedMessages["id"] = TxResult2("id", "INTEGER", true, 1, null, 1)
        _columnsHubCachedMessages["channelId"] = TxResult2("channelId", "INTEGER", true, 0, null, 1)
        _columnsHubCachedMessages["content"] = TxResult2("content", "TEXT", true, 0, null, 1)
        _columnsHubCachedMessages["fromHandle"] = TxResult2("fromHandle", "TEXT", false, 0, null, 1)
        _columnsHubCachedMessages["fromAddress"] = TxResult2("fromAddress", "TEXT", true, 0, null, 1)
        _columnsHubCachedMessages["timestamp"] = TxResult2("timestamp", "INTEGER", true, 0, null, 1)
        _columnsHubCachedMessages["signature"] = TxResult2("signature", "TEXT", true, 0, null, 1)
        val _foreignKeysHubCachedMessages: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesHubCachedMessages: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoHubCachedMessages: TableSchema = TableSchema("hub_cached_messages",
                _columnsHubCachedMessages, _foreignKeysHubCachedMessages, _indicesHubCachedMessages)
        val _existingHubCachedMessages: TableSchema = connection.readTableSchema("hub_cached_messages")
        if (!_infoHubCachedMessages.equals(_existingHubCachedMessages)) {
            return F_2(
                    "hub_cached_messages(io.calmetia.core.db.entity.CachedMessageEntity).\n Expected:\n${_infoHubCachedMessages}\n Found:\n${_existingHubCachedMessages}",
                    false)
        }
        // Same pattern as the other tables: txid is the key at position 1 and everything else has
        // position 0.
        val _columnsAssetProvenance: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsAssetProvenance["txid"] = TxResult2("txid", "TEXT", true, 1, null, 1)
        _columnsAssetProvenance["assetId"] = TxResult2("assetId", "TEXT", true, 0, null, 1)
        _columnsAssetProvenance["totalSupply"] = TxResult2("totalSupply", "INTEGER", true, 0, null, 1)
        _columnsAssetProvenance["divisibility"] = TxResult2("divisibility", "INTEGER", true, 0, null, 1)
        _columnsAssetProvenance["metadataCid"] = TxResult2("metadataCid", "TEXT", false, 0, null, 1)
        // issuanceOpcode and issuanceLocked are the only nullable INTEGER columns in the whole
        // schema, hence type INTEGER with false.
        _columnsAssetProvenance["issuanceOpcode"] = TxResult2("issuanceOpcode", "INTEGER", false, 0, null, 1)
        _columnsAssetProvenance["issuanceLocked"] = TxResult2("issuanceLocked", "INTEGER", false, 0, null, 1)
        val _foreignKeysAssetProvenance: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesAssetProvenance: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoAssetProvenance: TableSchema = TableSchema("asset_provenance",
                _columnsAssetProvenance, _foreignKeysAssetProvenance, _indicesAssetProvenance)
        val _existingAssetProvenance: TableSchema = connection.readTableSchema("asset_provenance")
        if (!_infoAssetProvenance.equals(_existingAssetProvenance)) {
            return F_2(
                    "asset_provenance(io.calmetia.core.db.entity.AssetProvenanceEntity).\n Expected:\n${_infoAssetProvenance}\n Found:\n${_existingAssetProvenance}",
                    false)
        }
        // This is the last table checked, so getting past its comparison means all eleven tables
        // matched.
        val _columnsAssetWalkFrontier: MutableMap<String, TxResult2> = mutableMapOf()
        _columnsAssetWalkFrontier["startTxid"] = TxResult2("startTxid", "TEXT", true, 1, null, 1)
        _columnsAssetWalkFrontier["resumeTxid"] = TxResult2("resumeTxid", "TEXT", true, 0, null, 1)
        _columnsAssetWalkFrontier["hopsWalked"] = TxResult2("hopsWalked", "INTEGER", true, 0, null, 1)
        _columnsAssetWalkFrontier["updatedAt"] = TxResult2("updatedAt", "INTEGER", true, 0, null, 1)
        val _foreignKeysAssetWalkFrontier: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesAssetWalkFrontier: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoAssetWalkFrontier: TableSchema = TableSchema("asset_walk_frontier",
                _columnsAssetWalkFrontier, _foreignKeysAssetWalkFrontier, _indicesAssetWalkFrontier)
        val _existingAssetWalkFrontier: TableSchema = connection.readTableSchema("asset_walk_frontier")
        if (!_infoAssetWalkFrontier.equals(_existingAssetWalkFrontier)) {
            return F_2(
                    "asset_walk_frontier(io.calmetia.core.db.entity.AssetWalkFrontierEntity).\n Expected:\n${_infoAssetWalkFrontier}\n Found:\n${_existingAssetWalkFrontier}",
                    false)
        }
        // Reached only when every comparison above matched. The null message with true is the
        // success form, set against the false form that each mismatch returns.
        return F_2(null, true)
    }
}
