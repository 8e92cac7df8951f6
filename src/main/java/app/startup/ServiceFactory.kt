/*
 * Maps a numeric index to the construction of one service or view model. get() branches first on
 * kind, with 0 selecting the service table and any other value the view-model table, and then on
 * the index. Each branch pulls its dependencies by calling get() on the container's fields or DAO
 * methods and casting the result, so building one object can recursively build others; view-model
 * index 10, for example, reaches service indexes 1 to 14, 17 and 26. Service indexes must match
 * the numbers the container passes to createWithIndex, and any index with no branch throws
 * AssertionError.
 */
package app.startup

import android.util.Log
import app.asset.AssetManager
import app.asset.HopChecker
import app.asset.NotificationHelper
import app.binding.TaskBinder
import app.camera.CallbackAdapter
import app.chain.MoveReconciler
import app.chain.RawTransactionReader
import app.chat.HubWebSocketClient
import app.deferred.AppModule
import app.deferred.ProxyFactory
import app.deferred.SwitchTaskAdapter
import app.deferred.TimedInterceptor
import app.deferred.WalletRepository
import app.calmetia.ui.WalletViewModel2
import app.jalvinix.JalviNixViewModel
import app.selnobex.asset.ApiClient
import app.selnobex.asset.AssetHostSetting
import app.selnobex.asset.AssetSource
import app.selnobex.asset.MultiAssetSource
import app.selnobex.asset.TxClient
import app.hub.ChatViewModel
import app.hub.ChatViewModel2
import app.hub.HubViewModel
import app.hub.api.SelnoBexClient
import app.identity.JalviNixService
import app.lock.PinViewModel
import asset.metadata.AssetMetadataService
import app.metadata.IpfsClient
import app.net.HttpDefaults
import app.node.DgbNodeClient
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.price.PriceFetcher
import app.recovery.RecoveryViewModel
import app.settings.SettingsViewModel
import app.tor.TorManager
import app.ui.wallet.AssetViewModel
import app.wallet.SendViewModel
import app.wallet2.ConnectionStore
import app.wallet2.OutgoingTxStore
import app.wallet2.PriceService
import app.wallet2.TransactionCache
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import app.wallet2.WalletRuntime
import io.calmetia.core.db.WalletDatabase
import io.calmetia.ui.wallet.WalletViewModel
import java.util.Objects
import java.util.concurrent.TimeUnit

/** Builds the dependency numbered [id]; [kind] 0 selects services, any other kind view models. */
class ServiceFactory(val container: AppComponent2, val id: Int, val kind: Int) : a5.c_2 {
    /**
     * Every branch except index 7 calls a constructor, so those branches return a new object on
     * each call; any sharing depends on the wrapper the container puts around this factory.
     */
    override fun get(): Any {
        val index = id
        val component = container
        // The container's fields always pass kind 0; the view-model table covers indexes 0 through
        // 10.
        return when (kind) {
            0 -> {
                when (index) {
                    0 -> {
                        // Held by the container's providerScope rather than a createWithIndex
                        // field.
                        return AppState()
                    }
                    1 -> {
                        // Index 2 has no service dependency, so this request cannot loop back to
                        // index 1.
                        val torManager = component.torManager.get()
                        torManager as TorManager
                        // This one task object is handed to the adapter, the first binder and the
                        // interceptor, so replacing it here changes all three.
                        // SwitchTask kind 0's body (SwitchTask is not in the build yet).
                        val task = { ProxyFactory.create(torManager) }
                        val adapter = SwitchTaskAdapter(task)
                        val binder = TaskBinder(task, 3)
                        // This one timeoutBinder instance goes to both the interceptor and the
                        // builder.
                        val timeoutBinder = TaskBinder(22)
                        val builder = K6.u_2()
                        val interceptor = TimedInterceptor(task, timeoutBinder, 30000L)
                        builder.c.add(interceptor)
                        builder.b = timeoutBinder
                        // Replacing either value invalidates the cached routes.
                        if (adapter != builder.l) {
                            builder.A = null
                        }
                        builder.l = adapter
                        if (binder != builder.k) {
                            builder.A = null
                        }
                        builder.k = binder
                        builder.a(HttpDefaults.create())
                        val unit = TimeUnit.SECONDS
                        builder.b(30L, unit)
                        builder.c(30L, unit)
                        builder.y = L6.b_2.b(30L, unit)
                        builder.v = L6.b_2.b(45L, unit)
                        // Indexes 3, 8, 10, 15, 16, 17, 20 and 26 and the application's
                        // okHttpClient all receive this client through the container's httpClient
                        // field.
                        return K6.v_2(builder)
                    }
                    2 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        return TorManager(appContext)
                    }
                    3 -> {
                        val client = component.httpClient.get()
                        client as K6.v_2
                        val gateway = AssetHostSetting(component.context.a, AssetHostSetting.IPFS_GATEWAY)
                        // The setting is invoked inside the lambda, so it is read each time the
                        // client asks; a value "x" yields ["x"], and an empty string yields an
                        // empty list.
                        return IpfsClient(client) { listOf(gateway()).filter { it.isNotEmpty() } }
                    }
                    4 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        // These requests reach indexes 5, 6, 8 and 14, and index 6 and index 8
                        // both read the database at index 7.
                        val keyStoreManager = component.keyStoreManager.get()
                        keyStoreManager as KeyStoreManager
                        val utxoManager = component.utxoManager.get()
                        utxoManager as UtxoSource
                        val assetManager = component.assetManager.get()
                        assetManager as AssetManager
                        val identitySessions = component.identitySessions.get()
                        identitySessions as IdentitySessionEraser
                        return WalletManager(appContext, keyStoreManager, utxoManager, assetManager, identitySessions)
                    }
                    5 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        return KeyStoreManager(appContext)
                    }
                    6 -> {
                        val database = component.database.get()
                        database as WalletDatabase
                        val utxoDao = database.utxoDao()
                        b1.c_2.k(utxoDao)
                        return UtxoSource(utxoDao)
                    }
                    7 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        // The database depends on the keystore manager from index 5, so index 5
                        // must never depend on the database.
                        val keyStoreManager = component.keyStoreManager.get()
                        keyStoreManager as KeyStoreManager
                        // Any Exception from the first attempt, not only an unreadable file, leads
                        // to both files being deleted.
                        try {
                            return AppModule.createDatabase(appContext, keyStoreManager)
                        } catch (e: Exception) {
                            Log.e("AppModule", "DB init failed, wiping stale data and retrying: ${e.message}", e)
                            // Remove the unreadable files and open a fresh database once more.
                            DatabaseWiper.deleteDatabase(appContext)
                            DatabaseWiper.deleteDatabaseJournal(appContext)
                            // An exception from this second attempt is not caught and leaves
                            // get(), so one call wipes and retries at most once.
                            return AppModule.createDatabase(appContext, keyStoreManager)
                        }
                    }
                    8 -> {
                        val database = component.database.get()
                        database as WalletDatabase
                        val utxoDao = database.utxoDao()
                        b1.c_2.k(utxoDao)
                        val transactionDao = component.transactionDao()
                        val assetMetadataDao = component.assetMetadataDao()
                        val metadataService = component.metadataService.get()
                        metadataService as AssetMetadataService
                        val assetNetworkClient = component.assetNetworkClient.get()
                        assetNetworkClient as AssetSource
                        val outgoing = component.outgoingService.get()
                        outgoing as OutgoingTxStore
                        val persister = component.persister.get()
                        persister as TransactionCache
                        val provenanceStore = component.provenanceStore.get()
                        provenanceStore as HopChecker
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        val okHttpClient = component.httpClient.get()
                        okHttpClient as K6.v_2
                        val callbackAdapter = CallbackAdapter(appContext)
                        // This TxClient is a separate instance from the one inside index 10's
                        // MultiAssetSource, though both use the indexer setting.
                        val txClient = TxClient(okHttpClient, AssetHostSetting(appContext, AssetHostSetting.INDEXER))
                        return AssetManager(
                            utxoDao, transactionDao, assetMetadataDao, metadataService, assetNetworkClient,
                            outgoing, persister, provenanceStore, callbackAdapter, txClient
                        )
                    }
                    9 -> {
                        val ipfsClient = component.ipfsClient.get()
                        ipfsClient as IpfsClient
                        val assetMetadataDao = component.assetMetadataDao()
                        val assetNetworkClient = component.assetNetworkClient.get()
                        assetNetworkClient as AssetSource
                        // Index 8 also depends on index 10 directly, so the asset source is
                        // requested both here and there.
                        return AssetMetadataService(ipfsClient, assetMetadataDao, assetNetworkClient)
                    }
                    10 -> {
                        val okHttpClient = component.httpClient.get()
                        okHttpClient as K6.v_2
                        val indexer = AssetHostSetting(component.context.a, AssetHostSetting.INDEXER)
                        // All three sources share one HTTP client and one indexer setting object;
                        // MultiAssetSource receives them in this order: ApiClient with 1,
                        // TxClient, ApiClient with 0.
                        return MultiAssetSource(
                            listOf<AssetSource>(ApiClient(okHttpClient, 1, indexer), TxClient(okHttpClient, indexer), ApiClient(okHttpClient, 0, indexer))
                        )
                    }
                    11 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        return OutgoingTxStore(appContext)
                    }
                    12 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        return TransactionCache(appContext)
                    }
                    13 -> {
                        val database = component.database.get()
                        database as WalletDatabase
                        val provenanceDao = database.assetProvenanceDao()
                        b1.c_2.k(provenanceDao)
                        return HopChecker(provenanceDao)
                    }
                    14 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        val selnoBexProvider = component.selnoBexClient
                        // No get() is called on either provider here, so building index 14, and
                        // with it WalletManager at index 4, does not request index 15 or 16 at
                        // this point; requireNonNull throws NullPointerException if the field is
                        // still unset.
                        val selnoBexClient = selnoBexProvider as? a5.a_2 ?: a5.a_2(Objects.requireNonNull(selnoBexProvider))
                        val hubWebSocketProvider = component.hubWebSocket
                        val hubWebSocket = hubWebSocketProvider as? a5.a_2 ?: a5.a_2(Objects.requireNonNull(hubWebSocketProvider))
                        return IdentitySessionEraser(appContext, selnoBexClient, hubWebSocket)
                    }
                    15 -> {
                        val client = component.httpClient.get()
                        client as K6.v_2
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        return SelnoBexClient(client, appContext)
                    }
                    16 -> {
                        val client = component.httpClient.get()
                        client as K6.v_2
                        // Index 15 is requested both here and directly by the hub view model,
                        // which holds the same field.
                        val selnoBexClient = component.selnoBexClient.get()
                        selnoBexClient as SelnoBexClient
                        // The socket's URL is not in the code: the preference "hub_ws_url" holds it.
                        val wsUrl = component.context.a.getSharedPreferences("dgb_selnobex", 0).getString("hub_ws_url", "")
                        // An absent preference yields the default "", and the elvis guards a null
                        // from the platform call, so the client always gets a non-null string.
                        return HubWebSocketClient(client, selnoBexClient, wsUrl ?: "")
                    }
                    17 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        val client = component.httpClient.get()
                        client as K6.v_2
                        // Indexes 22 and view-model 10 reach the node client through the
                        // container's nodeClient field.
                        return DgbNodeClient(client, appContext)
                    }
                    18 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        // The container's hdWalletStore field holds this PinManager; view-model
                        // indexes 1, 5 and 9 cast it to PinManager.
                        return PinManager(appContext)
                    }
                    19 -> {
                        // The container's walletFactory field holds this helper, which view-model
                        // index 1 casts to BiometricHelper.
                        return BiometricHelper()
                    }
                    20 -> {
                        val client = component.httpClient.get()
                        client as K6.v_2
                        val database = component.database.get()
                        database as WalletDatabase
                        // View-model index 3 asks the database for its own history DAO besides
                        // receiving this service.
                        val historyDao = database.jalviNixHistoryDao()
                        b1.c_2.k(historyDao)
                        val selnoBexClient = component.selnoBexClient.get()
                        selnoBexClient as SelnoBexClient
                        return JalviNixService(client, historyDao, selnoBexClient)
                    }
                    21 -> {
                        val utxoSource = component.utxoSource.get()
                        utxoSource as RawTransactionReader
                        // Chain for recovery: index 21 reads the utxoSource field (index 22),
                        // which reads the node client at index 17, which reads the HTTP client at
                        // index 1.
                        return MoveReconciler(utxoSource)
                    }
                    22 -> {
                        val nodeClient = component.nodeClient.get()
                        nodeClient as DgbNodeClient
                        return RawTransactionReader(nodeClient)
                    }
                    23 -> {
                        val walletManager = component.walletManager.get()
                        walletManager as WalletManager
                        // The container's walletAdapter field holds this repository, used by
                        // view-model index 7.
                        return WalletRepository(walletManager)
                    }
                    24 -> {
                        val connectionStore = component.connectionStore.get()
                        connectionStore as ConnectionStore
                        val utxoManager = component.utxoManager.get()
                        utxoManager as UtxoSource
                        val outgoing = component.outgoingService.get()
                        outgoing as OutgoingTxStore
                        val persister = component.persister.get()
                        persister as TransactionCache
                        // The container's blockchainSync field holds this runtime; view-model
                        // index 8 casts it to WalletRuntime.
                        return WalletRuntime(connectionStore, utxoManager, outgoing, persister)
                    }
                    25 -> {
                        // ConnectionStore has no dependencies, so index 24 can request it without
                        // building anything else.
                        return ConnectionStore()
                    }
                    26 -> {
                        val database = component.database.get()
                        database as WalletDatabase
                        val priceCacheDao = database.priceCacheDao()
                        b1.c_2.k(priceCacheDao)
                        val client = component.httpClient.get()
                        client as K6.v_2
                        val fetcher = PriceFetcher(client, 13, PriceFetcher.source(component.context.a))
                        // The container's priceCache field holds this PriceService, read by
                        // view-model indexes 8 and 10.
                        return PriceService(priceCacheDao, fetcher)
                    }
                    27 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        val transactionDao = component.transactionDao()
                        val callbackAdapter = CallbackAdapter(25, 0.toByte())
                        // The container's walletSettings field holds this NotificationHelper.
                        return NotificationHelper(appContext, transactionDao, callbackAdapter)
                    }
                    else -> throw AssertionError(index)
                }
            }
            else -> {
                when (index) {
                    0 -> {
                        // Service index 8 is requested through the assetManager field; the DAO
                        // comes from the container method, not a field.
                        val assetManager = component.assetManager.get()
                        assetManager as AssetManager
                        val assetMetadataDao = component.assetMetadataDao()
                        return AssetViewModel(assetManager, assetMetadataDao)
                    }
                    1 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        val pinManager = component.hdWalletStore.get()
                        pinManager as PinManager
                        val walletManager = component.walletManager.get()
                        walletManager as WalletManager
                        val biometricHelper = component.walletFactory.get()
                        biometricHelper as BiometricHelper
                        // walletManager at index 4 in turn builds indexes 5, 6, 8 and 14 on its
                        // first request through its field.
                        return WalletViewModel2(appContext, pinManager, walletManager, biometricHelper)
                    }
                    2 -> {
                        val selnoBexClient = component.selnoBexClient.get()
                        selnoBexClient as SelnoBexClient
                        val hubWebSocket = component.hubWebSocket.get()
                        hubWebSocket as HubWebSocketClient
                        val database = component.database.get()
                        database as WalletDatabase
                        val messageDao = database.cachedMessageDao()
                        b1.c_2.k(messageDao)
                        // Both clients come from their container fields, so the socket at index 16
                        // receives the SelnoBex client held by the same field passed here.
                        return HubViewModel(selnoBexClient, hubWebSocket, messageDao)
                    }
                    3 -> {
                        val jalviNixService = component.jalviNixService.get()
                        jalviNixService as JalviNixService
                        val database = component.database.get()
                        database as WalletDatabase
                        val historyDao = database.jalviNixHistoryDao()
                        b1.c_2.k(historyDao)
                        return JalviNixViewModel(jalviNixService, historyDao)
                    }
                    4 -> {
                        val selnoBexClient = component.selnoBexClient.get()
                        selnoBexClient as SelnoBexClient
                        return ChatViewModel(selnoBexClient)
                    }
                    5 -> {
                        val walletManager = component.walletManager.get()
                        walletManager as WalletManager
                        val pinManager = component.hdWalletStore.get()
                        pinManager as PinManager
                        // Same field pair as view-model index 1, minus the context and biometric
                        // helper.
                        return PinViewModel(walletManager, pinManager)
                    }
                    6 -> {
                        val selnoBexClient = component.selnoBexClient.get()
                        selnoBexClient as SelnoBexClient
                        return ChatViewModel2(selnoBexClient)
                    }
                    7 -> {
                        val moveReconciler = component.utxoProvider.get()
                        moveReconciler as MoveReconciler
                        val walletRepository = component.walletAdapter.get()
                        walletRepository as WalletRepository
                        val outgoing = component.outgoingService.get()
                        outgoing as OutgoingTxStore
                        val persister = component.persister.get()
                        persister as TransactionCache
                        val assetNetworkClient = component.assetNetworkClient.get()
                        assetNetworkClient as AssetSource
                        val assetManager = component.assetManager.get()
                        assetManager as AssetManager
                        // Requests service indexes 21, 23, 11, 12, 10 and 8 through the
                        // container's fields, in that order.
                        return RecoveryViewModel(moveReconciler, walletRepository, outgoing, persister, assetNetworkClient, assetManager)
                    }
                    8 -> {
                        val walletRuntime = component.blockchainSync.get()
                        walletRuntime as WalletRuntime
                        val utxoManager = component.utxoManager.get()
                        utxoManager as UtxoSource
                        val priceService = component.priceCache.get()
                        priceService as PriceService
                        // Needs services 24, 6 and 26; index 24 in turn reads indexes 25, 6, 11
                        // and 12.
                        return SendViewModel(walletRuntime, utxoManager, priceService)
                    }
                    9 -> {
                        val appContext = component.context.a
                        b1.c_2.k(appContext)
                        val walletManager = component.walletManager.get()
                        walletManager as WalletManager
                        val pinManager = component.hdWalletStore.get()
                        pinManager as PinManager
                        val walletConfigDao = component.walletConfigDao()
                        val torManager = component.torManager.get()
                        torManager as TorManager
                        // The TorManager here is the one from index 2 that the HTTP client at
                        // index 1 also reads.
                        return SettingsViewModel(appContext, walletManager, pinManager, walletConfigDao, torManager)
                    }
                    10 -> {
                        val application = G.h_2.D(component.context.a)
                        b1.c_2.k(application)
                        val utxoManager = component.utxoManager.get()
                        utxoManager as UtxoSource
                        val transactionDao = component.transactionDao()
                        val walletManager = component.walletManager.get()
                        walletManager as WalletManager
                        val priceService = component.priceCache.get()
                        priceService as PriceService
                        val torManager = component.torManager.get()
                        torManager as TorManager
                        val walletConfigDao = component.walletConfigDao()
                        val assetManager = component.assetManager.get()
                        assetManager as AssetManager
                        val outgoing = component.outgoingService.get()
                        outgoing as OutgoingTxStore
                        val nodeClient = component.nodeClient.get()
                        nodeClient as DgbNodeClient
                        // Ten dependencies; requesting them through the container's fields reaches
                        // service indexes 1 to 14, 17 and 26.
                        return WalletViewModel(
                            application, utxoManager, transactionDao, walletManager, priceService,
                            torManager, walletConfigDao, assetManager, outgoing, nodeClient
                        )
                    }
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
