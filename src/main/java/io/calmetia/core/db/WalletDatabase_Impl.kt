/*
 * Implements the abstract WalletDatabase by handing out ten DAO objects, each built lazily on
 * first request and then reused for the life of this database instance. clearAllTables and
 * createInvalidationTracker name the same eleven tables in the same order, so a table added to one
 * list belongs in the other as well. No type converters, auto-migration specs or auto-migrations
 * are registered. The companion builds fresh DAOs outside that lazy cache.
 */
package io.calmetia.core.db

import androidx.room.G_2
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.db.migrations.WalletDatabaseOpenDelegate
import kotlin.reflect.KClass
import wallet.db.dao.AssetChainDao
import wallet.db.dao.AssetChainDaoImpl
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.AssetMetadataDaoImpl
import dao.Brush
import wallet.db.dao.CachedMessageDao
import wallet.db.dao.CachedMessageDaoImpl
import wallet.db.dao.JalviNixHistoryDao
import wallet.db.dao.JalviNixHistoryDaoImpl
import dao.GameState
import wallet.db.dao.PeerDao
import wallet.db.dao.PeerDaoImpl
import wallet.db.dao.PriceCacheDao
import wallet.db.dao.PriceCacheDaoImpl
import wallet.db.dao.TransactionDao
import wallet.db.dao.TransactionDaoImpl
import wallet.db.dao.UtxoDao
import wallet.db.dao.UtxoDaoContract
import wallet.db.dao.WalletConfigDao
import wallet.db.dao.WalletConfigDaoContract

class WalletDatabase_Impl : WalletDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to transactionDao()
   * still create only one TransactionDaoImpl. The same holds for every DAO field below.
   */
  private val _transactionDao = lazy {
    TransactionDaoImpl(this)
  }

  private val _utxoDao = lazy {
    UtxoDao(this)
  }

  private val _headerDao = lazy {
    // GameState is constructed without the database reference, unlike the other DAOs here.
    GameState()
  }

  private val _peerDao = lazy {
    PeerDaoImpl(this)
  }

  private val _priceCacheDao = lazy {
    PriceCacheDaoImpl(this)
  }

  private val _walletConfigDao = lazy {
    WalletConfigDao(this)
  }

  private val _assetMetadataDao = lazy {
    AssetMetadataDaoImpl(this)
  }

  private val _jalviNixHistoryDao = lazy {
    JalviNixHistoryDaoImpl(this)
  }

  private val _cachedMessageDao = lazy {
    CachedMessageDaoImpl(this)
  }

  private val _assetProvenanceDao = lazy {
    AssetChainDaoImpl(this)
  }

  /**
   * Room calls this while opening the database, and the delegate receives this instance.
   */
  public override fun createOpenDelegate(): G_2 {
    val _openDelegate = WalletDatabaseOpenDelegate(this)
    return _openDelegate
  }

  public override fun clearAllTables() {
    // false is Room's hasForeignKeys flag. The eleven names are the tables emptied, including
    // asset_walk_frontier, which no DAO accessor here is named after.
    super.performClear(false, "transactions", "utxos", "block_headers", "peers", "wallet_config", "price_cache", "asset_metadata", "jalvinix_history", "hub_cached_messages", "asset_provenance", "asset_walk_frontier")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, so no shadow tables and no views are registered and observers are
    // notified only for the eleven tables listed below.
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "transactions", "utxos", "block_headers", "peers", "wallet_config", "price_cache", "asset_metadata", "jalvinix_history", "hub_cached_messages", "asset_provenance", "asset_walk_frontier")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Each key is the abstract DAO type an accessor returns, not its implementation. Each maps to
    // an empty list, so no DAO requires a type converter.
    _typeConvertersMap.put(TransactionDao::class, emptyList())
    _typeConvertersMap.put(UtxoDaoContract::class, emptyList())
    _typeConvertersMap.put(Brush::class, emptyList())
    _typeConvertersMap.put(PeerDao::class, emptyList())
    _typeConvertersMap.put(PriceCacheDao::class, emptyList())
    _typeConvertersMap.put(WalletConfigDaoContract::class, emptyList())
    _typeConvertersMap.put(AssetMetadataDao::class, emptyList())
    _typeConvertersMap.put(JalviNixHistoryDao::class, emptyList())
    _typeConvertersMap.put(CachedMessageDao::class, emptyList())
    _typeConvertersMap.put(AssetChainDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Returns an empty set, and createAutoMigrations returns an empty list, so Room gets no
    // auto-migrations from this class.
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val migrations = mutableListOf<Migration>()
    return migrations
  }

  public override fun transactionDao(): TransactionDao = _transactionDao.value

  public override fun utxoDao(): UtxoDaoContract = _utxoDao.value

  /**
   * headerDao() returns Brush, backed by the GameState instance held in _headerDao.
   */
  public override fun headerDao(): Brush = _headerDao.value

  public override fun peerDao(): PeerDao = _peerDao.value

  public override fun priceCacheDao(): PriceCacheDao = _priceCacheDao.value

  public override fun walletConfigDao(): WalletConfigDaoContract = _walletConfigDao.value

  public override fun assetMetadataDao(): AssetMetadataDao = _assetMetadataDao.value

  public override fun jalviNixHistoryDao(): JalviNixHistoryDao = _jalviNixHistoryDao.value

  public override fun cachedMessageDao(): CachedMessageDao = _cachedMessageDao.value

  public override fun assetProvenanceDao(): AssetChainDao = _assetProvenanceDao.value

  /**
   * Each builder returns a new instance on every call, separate from the lazy one the accessor
   * methods hand out, so state kept inside a DAO object is not shared between the two.
   */
  companion object {
    // Builders of each DAO, used by app.db.migrations.MigrationInvoker.
    @JvmStatic fun newTransactionDao(db: WalletDatabase_Impl): TransactionDao = TransactionDaoImpl(db)
    @JvmStatic fun newUtxoDao(db: WalletDatabase_Impl): UtxoDaoContract = UtxoDao(db)
    @JvmStatic fun newHeaderDao(db: WalletDatabase_Impl): Brush = GameState()
    @JvmStatic fun newPeerDao(db: WalletDatabase_Impl): PeerDao = PeerDaoImpl(db)
    @JvmStatic fun newPriceCacheDao(db: WalletDatabase_Impl): PriceCacheDao = PriceCacheDaoImpl(db)
    @JvmStatic fun newWalletConfigDao(db: WalletDatabase_Impl): WalletConfigDaoContract = WalletConfigDao(db)
    @JvmStatic fun newAssetMetadataDao(db: WalletDatabase_Impl): AssetMetadataDao = AssetMetadataDaoImpl(db)
    @JvmStatic fun newJalviNixHistoryDao(db: WalletDatabase_Impl): JalviNixHistoryDao = JalviNixHistoryDaoImpl(db)
    @JvmStatic fun newCachedMessageDao(db: WalletDatabase_Impl): CachedMessageDao = CachedMessageDaoImpl(db)
    @JvmStatic fun newAssetProvenanceDao(db: WalletDatabase_Impl): AssetChainDao = AssetChainDaoImpl(db)
  }
}
