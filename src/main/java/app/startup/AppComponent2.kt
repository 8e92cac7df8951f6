/*
 * Holds the app's dependency graph. Each field wraps a ServiceFactory built with a numeric index
 * and kind 0, and callers cast what get() returns to the type that index builds. ServiceFactory
 * resolves its own dependencies by reading these same fields, so the graph is wired by index
 * numbers rather than by types, and a mismatched index surfaces as a ClassCastException at the
 * cast. The three DAO methods ask the database from index 7 for a DAO on each call.
 * injectCalmeTiaApp fills the application's worker factory, HTTP client and IPFS client.
 */
package app.startup

import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import app.metadata.IpfsClient
import io.calmetia.CalmeTiaApp
import io.calmetia.core.db.WalletDatabase
import io.calmetia.service.SyncWorker
import javax.inject.Provider
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.TransactionDao
import wallet.db.dao.WalletConfigDaoContract

class AppComponent2(val context: X1.b_2) : SyncWorkerBase(), app.ui.screens.WebViewEntryPoint {
    val self = this

    // Single-instance holder for the state object built by factory 0.
    val providerScope: a5.c_2 = a5.d_2().apply {
        b = a5.d_2.c
        a = ServiceFactory(this@AppComponent2, 0, 0)
    }

    /**
     * ServiceFactory reads these fields only inside get(), so a field declared earlier can depend
     * on one declared later (index 8 reads ipfs-free fields, index 4 reads identitySessions) as
     * long as no get() runs before construction ends.
     */
    val torManager: a5.c_2 = createWithIndex(self, 2)

    /**
     * Hands the WebView side the TorManager from index 2, the same field the HTTP client at index
     * 1 reads.
     */
    override fun torManager() = torManager.get() as app.tor.TorManager

    val httpClient: a5.c_2 = createWithIndex(self, 1)

    val ipfsClient: a5.c_2 = createWithIndex(self, 3)

    val keyStoreManager: a5.c_2 = createWithIndex(self, 5)

    val database: a5.c_2 = createWithIndex(self, 7)

    val utxoManager: a5.c_2 = createWithIndex(self, 6)

    val assetNetworkClient: a5.c_2 = createWithIndex(self, 10)

    val metadataService: a5.c_2 = createWithIndex(self, 9)

    val outgoingService: a5.c_2 = createWithIndex(self, 11)

    val persister: a5.c_2 = createWithIndex(self, 12)

    val provenanceStore: a5.c_2 = createWithIndex(self, 13)

    val assetManager: a5.c_2 = createWithIndex(self, 8)

    val selnoBexClient: a5.c_2 = createWithIndex(self, 15)

    val hubWebSocket: a5.c_2 = createWithIndex(self, 16)

    val identitySessions: a5.c_2 = createWithIndex(self, 14)

    val walletManager: a5.c_2 = createWithIndex(self, 4)

    val nodeClient: a5.c_2 = createWithIndex(self, 17)

    val hdWalletStore: a5.c_2 = createWithIndex(self, 18)

    val walletFactory: a5.c_2 = createWithIndex(self, 19)

    val jalviNixService: a5.c_2 = createWithIndex(self, 20)

    val utxoSource: a5.c_2 = createWithIndex(self, 22)

    val utxoProvider: a5.c_2 = createWithIndex(self, 21)

    val walletAdapter: a5.c_2 = createWithIndex(self, 23)

    val connectionStore: a5.c_2 = createWithIndex(self, 25)

    val blockchainSync: a5.c_2 = a5.a_2.a(ServiceFactory(this, 24, 0))

    val priceCache: a5.c_2 = a5.a_2.a(ServiceFactory(this, 26, 0))

    val walletSettings: a5.c_2 = a5.a_2.a(ServiceFactory(this, 27, 0))

    fun assetMetadataDao(): AssetMetadataDao {
        // Index 8, index 9 and view-model index 0 call this method rather than reading a field.
        val db = database.get()
        db as WalletDatabase
        val dao = db.assetMetadataDao()
        b1.c_2.k(dao)
        return dao
    }

    fun transactionDao(): TransactionDao {
        val db = database.get()
        db as WalletDatabase
        val dao = db.transactionDao()
        b1.c_2.k(dao)
        return dao
    }

    fun walletConfigDao(): WalletConfigDaoContract {
        val db = database.get()
        db as WalletDatabase
        val dao = db.walletConfigDao()
        b1.c_2.k(dao)
        return dao
    }

    /** Injects the application: the worker factory (SyncWorker), the shared HTTP client (index 1) and the IPFS client (index 3). */
    override fun injectCalmeTiaApp(app: CalmeTiaApp) {
        // The lambda makes a new SyncWorker on each call, while the map's Provider keeps returning
        // this one assisted factory.
        val syncWorker = WorkerAssistedFactory<ListenableWorker> { context, params -> SyncWorker(context, params) }
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            mapOf(SyncWorker::class.java.name to Provider<WorkerAssistedFactory<out ListenableWorker>> { syncWorker })
        )
        app.okHttpClient = httpClient.get() as K6.v_2
        app.ipfsClient = ipfsClient.get() as IpfsClient
    }

    /** Wraps the factory of index [m] so that the dependency is built once. */
    fun createWithIndex(component: AppComponent2, m: Int): a5.c_2 = a5.a_2.a(ServiceFactory(component, m, 0))
}
