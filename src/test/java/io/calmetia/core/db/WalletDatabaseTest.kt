/*
 * Checks the WalletDatabase that AppModule.createDatabase opens, covering unspent outputs,
 * transactions, config, asset metadata and provenance, messages, prices, peers, and recovery from
 * an old schema. Each test gets a fresh handle in open and releases it in close. Most checks go
 * through the DAOs. Where a DAO offers no writer, the test reaches the generated adapters or raw
 * SQL through write, which wraps AppUtils.executeWithConnection.
 */
package io.calmetia.core.db

import android.content.Context
import androidx.sqlite.SQLiteConnection
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.pin.KeyStoreManager
import app.startup.DatabaseWiper
import app.util.AppUtils
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.AssetProvenanceEntity
import io.calmetia.core.db.entity.AssetWalkFrontierEntity
import io.calmetia.core.db.entity.CachedMessageEntity
import io.calmetia.core.db.entity.PriceCacheEntity
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.db.entity.UtxoEntity
import io.calmetia.core.db.entity.WalletConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallet.db.dao.AssetChainDaoImpl
import wallet.db.dao.AssetQueries
import wallet.db.dao.PriceCacheDaoImpl

@RunWith(RobolectricTestRunner::class)
class WalletDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: WalletDatabase

    @Before fun open() { db = AppModule.createDatabase(context, KeyStoreManager(context)) }

    @After fun close() = db.close()

    /**
     * The isAsset flag follows from assetId being non-null. The 1000 passed fourth is what
     * satoshis reads back in utxosRoundTrip's last check.
     */
    private fun utxo(txid: String, vout: Int, assetId: String?, qty: Long) =
        UtxoEntity(txid, vout, byteArrayOf(0x76, 0xa9.toByte()), 1000L, 5L, assetId != null, assetId, qty, false)

    private fun tx(txid: String, assetId: String?, time: Long) =
        TransactionEntity(txid, 5L, time, 1000L, 10L, "to", "from", 1, 0L, 1000L, assetId != null, null, assetId)

    /**
     * Runs block on a database connection with the flags (false, true); the reads below pass
     * (true, false).
     */
    private fun <T> write(block: (SQLiteConnection) -> T) = runBlocking { AppUtils.executeWithConnection(db, { block(it as SQLiteConnection) }, false, true) }

    @Test fun utxosRoundTrip() = runBlocking {
        val dao = db.utxoDao()
        dao.insertAll(listOf(utxo("a", 0, "ASSET", 7L), utxo("a", 1, null, 0L), utxo("b", 0, "ASSET", 3L)))
        // Three rows go in, but only the two asset rows count here, and get returns null for a:1.
        // getUtxo still finds a:1 at the end.
        assertEquals(2, dao.getAll().size)
        assertEquals(7L, dao.get("a", 0)!!.assetQuantity)
        assertNull(dao.get("a", 1)) // not an asset output
        dao.setSpent("b", 0, true)
        assertEquals(listOf("a"), dao.assetUtxos("ASSET").map { it.txid })
        // With b:0 spent, the flow's only entry totals 7, from a:0 alone; b:0's 3 is left out.
        assertEquals(listOf(7L), dao.observeUtxos().first().map { it.totalQuantity })
        dao.updateAssetQuantity(9L, "a", 0)
        assertEquals(9L, dao.getAssetUtxos().single().assetQuantity)
        assertEquals(1, dao.deleteUtxo("a", 0))
        assertEquals(0, dao.deleteUtxo("a", 0))
        assertEquals(0L, dao.getUtxo("a", 1)!!.satoshis - 1000L)
    }

    @Test fun transactionsByAssetNewestFirst() = runBlocking {
        val dao = db.transactionDao()
        dao.upsert(tx("t1", "ASSET", 1L))
        dao.upsert(tx("t2", "ASSET", 2L))
        dao.upsert(tx("t3", null, 3L))
        dao.upsert(tx("t1", "ASSET", 5L)) // replaces
        // The second t1 upsert moves t1 to time 5, ahead of t2 at time 2. t3 has no asset and is
        // not listed.
        assertEquals(listOf("t1", "t2"), dao.observeForAsset("ASSET").first().map { it.txid })
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertTrue(dao.observeForAsset("ASSET").first().isEmpty())
    }

    @Test fun walletConfigIsRowOne() = runBlocking {
        val dao = db.walletConfigDao()
        assertNull(dao.getConfig())
        dao.upsertWalletConfig(WalletConfigEntity(fiatCurrency = "EUR"))
        dao.upsertWalletConfig(dao.getConfig()!!.copy(torPromptShown = true))
        // Equality with a freshly built entity shows that both upserts hit the same row and that
        // the second one's torPromptShown stuck.
        assertEquals(WalletConfigEntity(fiatCurrency = "EUR", torPromptShown = true), dao.getWalletConfig())
    }

    @Test fun assetMetadataAndChain() = runBlocking {
        val dao = db.assetMetadataDao()
        dao.insertAssetMetadata(AssetMetadataEntity(assetId = "X"))
        dao.insertAssetMetadata(AssetMetadataEntity(assetId = "X", name = "ignored"))
        // The second insert for X is dropped on conflict, so the name stays null.
        assertNull(dao.queryAssetMetadata("X")!!.name)
        dao.updateAssetMetadata("Name", "SYM", null, null, "cid", null, 9L, "X")
        dao.setRules("X", "{}")
        // getAssetOwnershipDirect reads back the string that setRules stored.
        assertEquals("{}", dao.getAssetOwnershipDirect("X"))
        assertEquals("SYM", dao.observeAssetMetadata().first().single().symbol)

        // The cast exposes the generated insert adapters, which the write helper runs on a
        // connection.
        val chain = db.assetProvenanceDao() as AssetChainDaoImpl
        write { chain.insertAdapter.insertAll(it, listOf(AssetProvenanceEntity("p", "X", 100L, 2, null, 1, null))) }
        write { chain.frontierInsertAdapter.insert(it, AssetWalkFrontierEntity("s", "r", 3, 1L)) }
        val read = { q: AssetQueries -> runBlocking { AppUtils.executeWithConnection(db, q, true, false) } }
        // AssetQueries("X", 5) returns the provenance row and AssetQueries("s", 4) the frontier
        // row. Once AssetQueries("s", 2) has run as a write, that same read returns null.
        assertEquals(2, (read(AssetQueries("X", 5)) as AssetProvenanceEntity).divisibility)
        assertEquals(3, (read(AssetQueries("s", 4)) as AssetWalkFrontierEntity).hopsWalked)
        write { AssetQueries("s", 2)(it) }
        assertNull(read(AssetQueries("s", 4)))
    }

    @Test fun hubPricePeers() = runBlocking {
        val messages = db.cachedMessageDao()
        messages.insertAll((1..3).map { CachedMessageEntity(it, 7, "m$it", null, "addr", it.toLong(), "sig") })
        // Of three messages on 7, the expected result is the two highest ids, highest first.
        assertEquals(listOf(3, 2), messages.cachedUpdate(7, 2).first().map { it.id })

        val prices = db.priceCacheDao()
        write { (prices as PriceCacheDaoImpl).insertAdapter.insert(it, PriceCacheEntity("USD", 0.01, 1.5, "api", 1L)) }
        assertEquals(0.01, prices.getCachedPrice("USD")!!.pricePerDgb, 0.0)

        // Peers are inserted by raw SQL with a third column of 10 and 20. deleteStalePeers(20)
        // removes the row with 10 and keeps the one equal to 20.
        write { it.prepare("INSERT INTO peers VALUES ('old', 1, 10, 0), ('new', 1, 20, 0)").use { s -> s.step() } }
        db.peerDao().deleteStalePeers(20L)
        val left = runBlocking { AppUtils.executeWithConnection(db, { c -> (c as SQLiteConnection).prepare("SELECT address FROM peers").use { s -> s.step(); s.getText(0) } }, true, false) }
        assertEquals("new", left)
    }

    /**
     * A file stamped version 5 with a one-column transactions table makes createDatabase throw.
     * Only after the wiper deletes the file and its journal does createDatabase open a fresh
     * database with no config row.
     */
    @Test fun staleSchemaIsWipedAndReopened() {
        db.close()
        context.deleteDatabase("wallet.db")
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("wallet.db"), null).apply {
            execSQL("CREATE TABLE transactions (txid TEXT PRIMARY KEY)")
            version = 5
            close()
        }
        val failed = runCatching { AppModule.createDatabase(context, KeyStoreManager(context)) }
        assertTrue(failed.isFailure)
        DatabaseWiper.deleteDatabase(context)
        DatabaseWiper.deleteDatabaseJournal(context)
        db = AppModule.createDatabase(context, KeyStoreManager(context))
        runBlocking { assertNull(db.walletConfigDao().getConfig()) }
    }
}
