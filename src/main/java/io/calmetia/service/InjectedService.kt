/*
 * Builds one dependency component for this Service on demand and, on the first onCreate, fills a
 * SyncService's fields from it. onCreate calls generatedComponent, reads providers from the
 * component's module, takes DAOs from its WalletDatabase, and only then calls Service.onCreate.
 * Any subclass must be a SyncService, or the cast throws ClassCastException.
 */
package io.calmetia.service

import android.app.Service
import app.asset.AssetManager
import app.asset.NotificationHelper
import app.di.ComponentSource as GeneratedComponent
import kotlinx.coroutines.Dispatchers
import app.di.ComponentManager
import okhttp3.OkHttpClient as HttpClient
import app.node.DgbNodeClient
import app.startup.ServiceComponent
import app.tor.TorManager
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import io.calmetia.core.db.WalletDatabase

abstract class InjectedService : Service, GeneratedComponent {
    constructor() : super()

    final override fun generatedComponent(): Any {
        // Component manager is created lazily with double-checked locking.
        if (component == null) {
            synchronized(lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (component == null) {
                    component = ComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override fun onCreate() {
        // Injects SyncService's dependencies once, before the service starts.
        if (!injected) {
            injected = true
            // The same component object must be both a SyncListener and a ServiceComponent, or
            // these casts throw.
            val injector = generatedComponent() as SyncListener
            val service = this as SyncService
            val component = injector as ServiceComponent
            val module = component.module
            service.walletManager = module.walletManager.get() as WalletManager
            module.utxoManager.get() as UtxoSource
            service.syncConfig = module.walletConfigDao()
            val database = module.database.get() as WalletDatabase
            Dispatchers.IO
            val peerDao = database.peerDao()
            b1.c_2.k(peerDao)
            // peerStore receives the same DAO instance that was passed to the call above.
            service.peerStore = peerDao
            service.transactionDao = database.transactionDao()
            service.assetRepository = module.walletSettings.get() as NotificationHelper
            service.assetManager = module.assetManager.get() as AssetManager
            service.torManager = module.torManager.get() as TorManager
            service.nodeClient = module.nodeClient.get() as DgbNodeClient
            service.okHttpClient = module.httpClient.get() as HttpClient
        }
        // Injection completes before this call, so the fields are already set when the base
        // onCreate runs.
        super.onCreate()
    }

    /**
     * Volatile so a thread reading outside the lock sees the assigned manager.
     */
    @Volatile
    private var component: ComponentManager? = null

    private val lock = Any()

    private var injected: Boolean = false
}
