/*
 * Declares the wallet's Room database: eleven entity tables at schema version 11, ten abstract DAO
 * getters, and a static builder. Room's generated implementation supplies the getter bodies and,
 * when an older file is opened, runs the registered migrations to bring it up to version 11.
 */
package io.calmetia.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.db.migrations.AllMigrations
import dao.Brush
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.AssetProvenanceEntity
import io.calmetia.core.db.entity.AssetWalkFrontierEntity
import io.calmetia.core.db.entity.CachedMessageEntity
import io.calmetia.core.db.entity.HeaderEntity
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import io.calmetia.core.db.entity.PeerEntity
import io.calmetia.core.db.entity.PriceCacheEntity
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.db.entity.UtxoEntity
import io.calmetia.core.db.entity.WalletConfigEntity
import wallet.db.dao.AssetChainDao
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.CachedMessageDao
import wallet.db.dao.JalviNixHistoryDao
import wallet.db.dao.PeerDao
import wallet.db.dao.PriceCacheDao
import wallet.db.dao.TransactionDao
import wallet.db.dao.UtxoDaoContract
import wallet.db.dao.WalletEntityInsertAdapter
import wallet.db.dao.WalletConfigDaoContract

/** The wallet's database; WalletDatabase_Impl is its generated implementation. */
@Database(
    entities = [
        TransactionEntity::class, UtxoEntity::class, HeaderEntity::class, PeerEntity::class, WalletConfigEntity::class,
        PriceCacheEntity::class, AssetMetadataEntity::class, JalviNixHistoryEntity::class, CachedMessageEntity::class,
        AssetProvenanceEntity::class, AssetWalkFrontierEntity::class,
    ],
    version = 11,
)
/**
 * Each getter's name can differ from the type it returns; for example, headerDao returns Brush and
 * assetProvenanceDao returns AssetChainDao. Go by the returned type when tracing a query.
 */
abstract class WalletDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun utxoDao(): UtxoDaoContract
    abstract fun headerDao(): Brush
    abstract fun peerDao(): PeerDao
    abstract fun priceCacheDao(): PriceCacheDao
    abstract fun walletConfigDao(): WalletConfigDaoContract
    abstract fun assetMetadataDao(): AssetMetadataDao
    abstract fun jalviNixHistoryDao(): JalviNixHistoryDao
    abstract fun cachedMessageDao(): CachedMessageDao
    abstract fun assetProvenanceDao(): AssetChainDao

    /** Starts invalidation tracking on a newly opened connection (for the open delegate). */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        /**
         * Builds the database in the file name on the device's SQLite. The passphrase is not
         * applied: no SQLCipher is available here, so the file is not encrypted.
         */
        @JvmStatic
        fun buildDatabase(context: Context, passphrase: ByteArray, name: String): WalletDatabase =
            WalletEntityInsertAdapter.databaseBuilder(context, WalletDatabase::class.java, name)
                .addMigrations(*AllMigrations.ALL)
                .build()
    }
}
