package io.calmetia.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.os.IBinder
import android.util.Log
import app.util.AppUtils
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import net.velbevan.CustomNode
import app.node.DgbNodeClient
import app.node.fetchConfirmedBlock
import okhttp3.OkHttpClient
import app.asset.AssetManager
import app.asset.NotificationHelper
import wallet.db.dao.WalletConfigDaoContract
import java.util.concurrent.CopyOnWriteArrayList
import app.sync.SyncStore
import app.tor.TorManager
import app.wallet2.WalletManager
import app.wallet.getUtxos
import io.calmetia.core.db.entity.UtxoEntity
import io.calmetia.core.model.SyncStage
import sync.ChainLoading
import sync.ChainReady
import wallet.db.dao.PeerDao
import wallet.db.dao.TransactionDao
import io.calmetia.core.bridge.NativeCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The foreground (dataSync) service that runs the native chain sync and its watchdogs. The work
 * itself is in this package's helpers; the service decides which of them runs when.
 * Its base, InjectedService, sets the injected fields from the app's component in onCreate.
 */
class SyncService : InjectedService() {

    lateinit var peerStore: PeerDao
    lateinit var torManager: TorManager
    lateinit var nodeClient: DgbNodeClient
    lateinit var walletManager: WalletManager
    lateinit var syncConfig: WalletConfigDaoContract
    lateinit var assetRepository: NotificationHelper
    lateinit var assetManager: AssetManager
    lateinit var okHttpClient: OkHttpClient
    lateinit var transactionDao: TransactionDao

    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val recoveryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs blocking native peer work off the coroutine threads. */
    val syncExecutor: ExecutorService = Executors.newSingleThreadExecutor(DaemonThreadFactory())

    @Volatile @JvmField var stopping = false
    @Volatile var cfLedgerDirty = false
    @Volatile var pendingFilterHeaders: Pair<ByteArray, Long>? = null
    @Volatile var pendingCfLedger: Pair<ByteArray, Long>? = null
    @Volatile var pendingBlocks: ByteArray? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Set while one recovery (recreateNearTip) runs; RecoveryCoroutine and WatchdogCoroutine clear it. */
    val recoveryInFlight = AtomicBoolean(false)

    /** Own-node additive session: public peers are used alongside the pinned own node. */
    @Volatile var ownNodeAdditive = false

    /** The startup pass and the watchdogs it launched; null until the first start command. */
    @Volatile var engineJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        serviceCreated.set(true)
        current = this
    }

    override fun onBind(intent: Intent?): IBinder = SyncBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, buildNotification("Syncing"),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        val running = serviceRunning.getAndSet(true)
        when (intent?.action) {
            RECREATE_NEAR_TIP -> serviceScope.launch { PullToRefreshSyncCoroutine(this@SyncService).run() }
            RETRY_TOR -> serviceScope.launch {
                clearnetFallback.value = false
                SyncRestartCoroutine()
            }
            OWN_NODE_ADDITIVE_SESSION -> serviceScope.launch {
                ownNodeAdditive = true
                OwnNodeAdditiveSyncCoroutine(this@SyncService).run()
            }
            APPLY_OWN_NODE -> serviceScope.launch {
                ownNodeAdditive = false
                OwnNodeSettingsSyncCoroutine(this@SyncService).run()
            }
        }
        // The engine starts once per service instance, whichever command came first.
        if (!running || engineJob == null) startEngine()
        return START_STICKY
    }

    private fun startEngine() {
        // Each wallet transaction the native sync finds is detected (assets) and recorded.
        NativeBridge.setCallbackHandler(object : NativeCallback {
            override fun onTransaction(hashHex: String, isOutgoing: Boolean, rawAmountSigned: Long) {
                serviceScope.launch {
                    DetectAndRecordTransactionCoroutine(hashHex, isOutgoing, rawAmountSigned)
                    warmUpSpendPass()
                }
            }
        })
        engineJob = serviceScope.launch {
            SyncResumeCoroutine(this@SyncService).run()
            publishStatus(syncProgress(), NativeBridge.getPeerCount())
            launch { syncLoopContinuation(this@SyncService) }
            launch { startSyncContinuation(this@SyncService) }
            launch { runCatching { PeerPruneCoroutine() } }
            launch { runCatching { refreshFilterPeers() } }
            // Watchdogs: keep-alive, filter chain (BIP158) and tip stall.
            launch { SyncPollCoroutine(this@SyncService).run() }
            launch { Bip158WatchdogCoroutine(this@SyncService).run(this) }
            launch { tipStallWatchdogContinuation(this@SyncService) }
            // Tor state: proxy port and route, and the degradation banner.
            launch { NetworkWatchCoroutine() }
            launch { NetworkCancelCoroutine() }
            // Status refresh while the service runs; the wallet tab's stage follows the sync.
            launch {
                while (!stopping) {
                    runCatching { followSyncStage() }.onFailure { Log.w(TAG, "sync stage not followed", it) }
                    delay(10_000L)
                    publishStatus(syncProgress(), NativeBridge.getPeerCount())
                }
            }
        }
    }

    override fun onDestroy() {
        NativeBridge.setCallbackHandler(object : NativeCallback {
            override fun onTransaction(hashHex: String, isOutgoing: Boolean, rawAmountSigned: Long) {}
        })
        stopping = true
        if (current === this) current = null
        serviceRunning.set(false)
        serviceCreated.set(false)
        serviceScope.cancel()
        recoveryScope.cancel()
        runCatching { syncExecutor.execute(StopSyncRunnable(0)) }
        syncExecutor.shutdown()
        super.onDestroy()
    }

    // --- the sync engine's steps, run by the helpers ---

    /** Startup: seed the peer table, connect, start syncing (SyncStartupJob). */
    suspend fun runStartupWork() {
        SyncStartupJob(this).run()
    }

    /** Stops the native sync; a failure is dropped, as StopSyncRunnable does. */
    fun stopNativeSync() {
        StopSyncRunnable(0).run()
    }

    /** Stop, wait for Tor, pin the own node, then start syncing again. */
    suspend fun restartSync() {
        SyncRunCoroutine()
        startSyncWhenPeered()
    }

    /** Waits up to 60 s for a peer, then starts the native sync either way. */
    suspend fun startSyncWhenPeered() {
        withTimeoutOrNull(60_000L) {
            while (NativeBridge.getPeerCount() <= 0) delay(1_000L)
        }
        NativeBridge.startSync()
    }

    /**
     * Full recovery: recreate the peer manager near the tip and restart, bounded by the 30 s
     * watchdog. A second request while one runs is dropped.
     */
    suspend fun recreateNearTip(reason: String) {
        if (!recoveryInFlight.compareAndSet(false, true)) {
            Log.i(TAG, "$reason: recovery already in flight")
            return
        }
        Log.w(TAG, "$reason: recreating peer manager near tip")
        val job = recoveryScope.launch {
            RecoveryCoroutine({
                SyncRunCoroutine()
                SyncStartupJob(this@SyncService).run()
            }, reason)
        }
        recoveryScope.launch { WatchdogCoroutine(job, reason) }
        job.join()
    }

    /** With Tor on, waits up to 60 s for its proxy before peers are contacted. */
    suspend fun awaitTorPhaseBootstrap() {
        if (!torEnabled) return
        if (withTimeoutOrNull(60_000L) { torProxyReady.first { it } } == null) {
            Log.w(TAG, "Tor not ready after 60s — continuing over clearnet")
            clearnetFallback.value = true
        }
    }

    /**
     * Brings the peers onto the current route once the proxy port is set (Tor ready) or dropped
     * (Tor off): publishes whether the Tor proxy is applied, then reconnects.
     */
    fun reconcileNetworkReference() {
        torProxyReady.value = torEnabled
        NativeBridge.forceReconnect()
    }

    /** The Tor setting, as TorManager keeps it. */
    val torEnabled: Boolean
        get() = getSharedPreferences("dgb_tor", Context.MODE_PRIVATE).getBoolean("tor_enabled", false)

    /** Pins the own node from the settings (exclusive unless set so or in an additive session). */
    fun pinCustomNode() {
        val prefs = getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        val suffix = AppUtils.testnetSuffix(this)
        val hostPort = prefs.getString("custom_node_hostport$suffix", null)
        if (!prefs.getBoolean("custom_node_enabled$suffix", false) || hostPort.isNullOrBlank()) {
            NativeBridge.clearPinnedPeer()
            return
        }
        val node = CustomNode(hostPort.substringBeforeLast(':'),
            hostPort.substringAfterLast(':', "").toIntOrNull() ?: defaultPort())
        val exclusive = prefs.getBoolean("custom_node_exclusive$suffix", false) && !ownNodeAdditive
        when (val resolved = HostResolver.resolveHost(node.host, torEnabled)) {
            is Address -> {
                NativeBridge.setPinnedPeer(resolved.ipv4, node.port, exclusive)
                // The pinned node's serving state (walletPairing), read by the wallet tab.
                OwnNodeHealthCheck(node, this, null).invoke(null, null)
            }
            else -> Log.w(TAG, "own node ${node.hostPort()} not pinned: $resolved")
        }
    }

    /** Interval of the periodic flushes, the peer keep-alive tick (PeerKeepAliveLoop waits the same). */
    val keepaliveIntervalMs = 10_000L

    /** When the keep-alive last ran (0 = never); the keep-alive watchdog reads it. */
    @Volatile var lastKeepaliveTickAt = 0L

    /** The canon filter peers: candidates the native core reports as serving compact filters. */
    val filterPeers = CopyOnWriteArrayList<Pair<String, Int>>()

    /** One keep-alive step: pings the native peers, and reconnects when none is left. */
    fun keepaliveTick() {
        lastKeepaliveTickAt = System.currentTimeMillis()
        NativeBridge.keepAlivePeers()
        tryConnectPeers()
    }

    /** Runs the keep-alive itself whenever the keep-alive loop has been silent past the ceiling. */
    suspend fun runKeepaliveWatchdog() {
        while (!stopping) {
            delay(keepaliveIntervalMs)
            val silentMs = System.currentTimeMillis() - lastKeepaliveTickAt
            if (silentMs >= keepaliveCeilingMs(this)) {
                Log.w(TAG, "keep-alive silent for ${silentMs / 1000}s — running it from the watchdog")
                keepaliveTick()
            }
        }
    }

    /** How long a stall may last while a convoy abandonment is pending (the keep-alive ceiling). */
    fun convoyStallThresholdMs(): Long = keepaliveCeilingMs(this)

    /** A re-anchor resets the filter chain to the wallet's floor, so it needs a loaded wallet. */
    val reanchorAllowed: Boolean
        get() = NativeBridge.isWalletLoaded()

    /** Rebuilds [filterPeers] from the own node: kept only while it serves compact filters. */
    fun refreshFilterPeers() {
        val prefs = getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        val suffix = AppUtils.testnetSuffix(this)
        val hostPort = prefs.getString("custom_node_hostport$suffix", null)
        val found = ArrayList<Pair<String, Int>>()
        if (prefs.getBoolean("custom_node_enabled$suffix", false) && !hostPort.isNullOrBlank()) {
            val port = hostPort.substringAfterLast(':', "").toIntOrNull() ?: defaultPort()
            val resolved = HostResolver.resolveHost(hostPort.substringBeforeLast(':'), torEnabled)
            if (resolved is Address && NativeBridge.compactFilterPeerStatus(resolved.ipv4, port) == 3) {
                found.add(resolved.ipv4 to port)
            }
        }
        filterPeers.retainAll(found.toSet())
        filterPeers.addAllAbsent(found)
    }

    /** The [index]th canon filter peer (wrapping), or null when none is cached. */
    fun pickFilterPeer(index: Int): Pair<String, Int>? =
        filterPeers.toList().takeIf { it.isNotEmpty() }?.let { it[Math.floorMod(index, it.size)] }

    /**
     * Asks the own node's explorer for the block of each unconfirmed wallet transaction and marks
     * the confirmed ones; returns how many changed.
     */
    suspend fun confirmReconcile(reason: String?): Int {
        var flipped = 0
        for (line in NativeBridge.getTransactionDetails().lines()) {
            val f = line.split('|')
            if (f.size < 4 || f[0].isBlank() || f[3].toLongOrNull() != Int.MAX_VALUE.toLong()) continue
            val conf = withContext(Dispatchers.IO) { nodeClient.fetchConfirmedBlock(f[0]) } ?: continue
            if (NativeBridge.confirmTransaction(f[0], conf.height, conf.time)) flipped++
        }
        if (flipped > 0) Log.i(TAG, "$reason: $flipped transactions confirmed by the own node")
        return flipped
    }

    /** Restores the saved filter ledger and blocks into the native core; returns the blocks loaded. */
    suspend fun restoreSyncState(): Int = withContext(Dispatchers.IO) {
        restoreCfLedger(SyncStore.readLedger(this@SyncService))
        loadSavedBlockChain(SyncStore.readBlocks(this@SyncService))
    }

    /** Saves the native transaction snapshot (hex) as saved_transactions; false when none was written. */
    fun persistTransactions(): Boolean {
        val bytes = NativeBridge.serializedTransactions ?: return false
        return getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(this), 0).edit()
            .putString("saved_transactions", toHex(bytes)).commit()
    }

    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /** Loads the saved blocks into the native core and marks the load done; returns the count loaded. */
    fun loadSavedBlockChain(data: ByteArray?): Int {
        val loaded = if (data != null && data.isNotEmpty()) NativeBridge.loadSavedBlocks(data) else 0
        NativeBridge.markSavedBlocksLoadComplete()
        return loaded
    }

    private fun defaultPort() = if (AppUtils.isTestnet(this)) 12033 else 12024

    /** Loads the peers saved by the last run into the native peer table. */
    fun injectFilterPeers() {
        val hex = getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(this), 0)
            .getString("saved_peers", null) ?: return
        runCatching { NativeBridge.loadSavedPeers(hexToBytes(hex)) }
            .onFailure { Log.w(TAG, "saved peers not loaded", it) }
    }

    /** Reconnects when no peer is connected. */
    fun tryConnectPeers() {
        if (NativeBridge.getPeerCount() == 0) NativeBridge.forceReconnect()
    }

    /**
     * Resends this wallet's unconfirmed sends that the network may have dropped; a send the
     * network still holds is refused as a double spend and nothing changes.
     */
    fun rebroadcastStranded() {
        for (line in NativeBridge.getTransactionDetails().lines()) {
            val f = line.split('|')
            // txid|net|time|height|fee|received|sent|address; height Int.MAX_VALUE = unconfirmed.
            if (f.size < 7 || f[3].toLongOrNull() != Int.MAX_VALUE.toLong() || (f[6].toLongOrNull() ?: 0L) <= 0L) continue
            val raw = NativeBridge.getSerializedTransactionForHash(f[0])
            if (raw.isEmpty()) continue
            val txid = NativeBridge.publishTransaction(raw)
            Log.i(TAG, if (txid.isEmpty()) "stranded ${f[0]}: still held by the network" else "stranded ${f[0]}: resent")
        }
    }

    /** Scan progress 0..1 from the native heights; 0 while the tip is unknown. */
    fun syncProgress(): Float {
        val est = NativeBridge.getEstimatedBlockHeight()
        if (est <= 0L) return 0f
        return (NativeBridge.getLastBlockHeight().toFloat() / est).coerceIn(0f, 1f)
    }

    /** Set once a sync reached the tip (SyncCompleteCoroutine); caughtUpOnce likewise. */
    @Volatile var syncedBefore = false
    @Volatile var caughtUpOnce = false

    /** Held while SyncCompleteCoroutine runs, so one completion runs at a time. */
    val syncCompleteFired = AtomicBoolean(false)

    /**
     * The wallet tab's sync stage, as AppUtils.computeSyncProgress reads the native heights and peers. The step
     * into Synced is the sync's completion: SyncCompleteCoroutine sets the stage once its checkpoint is durable.
     */
    suspend fun followSyncStage() {
        val chain = if (NativeBridge.isWalletLoaded()) ChainReady else ChainLoading(syncProgress())
        val stage = AppUtils.computeSyncProgress(chain, NativeBridge.getPeerCount(), NativeBridge.getLastBlockHeight(), 0L,
            NativeBridge.getEstimatedBlockHeight(), 0L, 0L, false, false).stage
        if (stage != SyncStage.Synced) walletManager.syncStage.value = stage
        else if (walletManager.syncStage.value != SyncStage.Synced && syncCompleteFired.compareAndSet(false, true)) SyncCompleteCoroutine()
    }

    /**
     * The transaction checkpoint of a completed sync: each transaction the core holds that the transactions table
     * lacks (one a sync outside this service found, before its callback was registered) is detected and recorded,
     * then the core's snapshot is saved.
     */
    suspend fun persistSyncCompletion(): Boolean {
        val recorded = transactionDao.txids().toSet()
        for (f in NativeBridge.getTransactionDetails().lines().map { it.split('|') }) {
            // txid|net|time|height|fee|received|sent|address, as the callback reports it: sent - received.
            if (f.size < 7 || f[0] in recorded) continue
            DetectAndRecordTransactionCoroutine(f[0], f[6].toLong() > 0, f[6].toLong() - f[5].toLong())
        }
        return persistTransactions()
    }

    /**
     * Readies the spend path after the asset sweep: the utxos table the send form reads (UtxoSource) gets the
     * wallet's spendable coins as the core lists them (asset outpoints held out); those it no longer lists are spent.
     */
    suspend fun warmUpSpendPass() {
        val coins = NativeBridge.getSpendableCalmeTiaUtxos().trim().lines().map { it.split('|') }.filter { it.size >= 4 }.map { f ->
            val script = ByteArray(f[3].length / 2) { f[3].substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            UtxoEntity(f[0], f[1].toInt(), script, f[2].toLong(), 0L, false, null, 0L, false)
        }
        val listed = coins.map { it.txid to it.vout }.toSet()
        for (row in walletManager.utxoSource.getUtxos()) {
            if (row.txid to row.vout !in listed) assetManager.utxoDao.setSpent(row.txid, row.vout, true)
        }
        // A stored asset output stays as it is.
        assetManager.utxoDao.insertAll(coins.filter { assetManager.utxoDao.getUtxo(it.txid, it.vout)?.isAsset != true })
    }

    /** Shows the sync state in the foreground notification. */
    fun publishStatus(progress: Float, peers: Int) {
        val text = if (progress >= 1f) "Synced · $peers peers" else "Syncing ${(progress * 100).toInt()}% · $peers peers"
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, buildNotification(text))
    }

    private fun buildNotification(text: String): Notification {
        val nm = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        nm.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Sync", NotificationManager.IMPORTANCE_LOW))
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle("CalmeTia")
            .setContentText(text)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val TAG = "SyncService"
        const val NOTIFICATION_ID = 1001
        const val CHANNEL_ID = "dgb_sync"
        const val RECREATE_NEAR_TIP = "io.calmetia.service.RECREATE_NEAR_TIP"
        const val RETRY_TOR = "io.calmetia.service.RETRY_TOR"
        const val OWN_NODE_ADDITIVE_SESSION = "io.calmetia.service.OWN_NODE_ADDITIVE_SESSION"
        const val APPLY_OWN_NODE = "io.calmetia.service.APPLY_OWN_NODE"

        /** The running service (from onCreate to onDestroy), which the asset send hands its transaction to. */
        @Volatile @JvmField var current: SyncService? = null

        /** True from the first start command until the service stands down. */
        @JvmField val serviceRunning = AtomicBoolean(false)

        /** True between onCreate and onDestroy; a restart waits for it to clear. */
        @JvmField val serviceCreated = AtomicBoolean(false)

        /** The pending restart after a stand-down (at most one). */
        @JvmField val instanceRef = AtomicReference<Job?>(null)

        /** The own node's compact-filter serving state (OwnNodeHealthCheck). */
        @JvmField val walletPairing = MutableStateFlow(PeerServingState.UNPAIRED)

        /** Set when sync fell back to clearnet while Tor is on (the degradation banner). */
        @JvmField val clearnetFallback = MutableStateFlow(false)

        /** Whether the Tor SOCKS proxy is applied to the native peers. */
        @JvmField val torProxyReady = MutableStateFlow(false)

        /** Zero-peer watchdog: every minute, a full recovery when sync has lost every peer. */
        @JvmStatic
        suspend fun runZeroPeerWatchdog(service: SyncService) {
            while (!service.stopping) {
                delay(60_000L)
                PeerLoopRevivalCoroutine(service).run()
            }
        }

        /** Stranded-send sweep: once a peer is connected, resend the unconfirmed sends. */
        @JvmStatic
        suspend fun runStrandedSendSweep(service: SyncService) {
            peerWaitContinuation(service)
        }

        /** Hands the saved compact-filter scan ledger to the native core. */
        @JvmStatic
        fun restoreCfLedger(data: ByteArray?): Boolean = data != null && NativeBridge.restoreCfScanLedger(data)

        /** Writes the blocks waiting in pendingBlocks to disk. */
        @JvmStatic
        fun flushPendingBlocks(service: SyncService) {
            val bytes = service.pendingBlocks ?: return
            service.pendingBlocks = null
            SyncStore.setBlocksDataMapWrite(service, bytes)
        }

        /** The keep-alive ceiling: 60 silent ticks (10 min). */
        @JvmStatic
        fun keepaliveCeilingMs(service: SyncService): Long = 60 * service.keepaliveIntervalMs

        @JvmStatic
        fun pickFilterPeer(service: SyncService, index: Int): Pair<String, Int>? = service.pickFilterPeer(index)

        // Static forms the compiled frames (…Continuation, ApprovalCoroutine) re-enter.
        @JvmStatic
        suspend fun runKeepaliveWatchdog(service: SyncService) = service.runKeepaliveWatchdog()

        @JvmStatic
        suspend fun confirmReconcile(service: SyncService, reason: String?): Int = service.confirmReconcile(reason)

        @JvmStatic
        suspend fun restoreSyncState(service: SyncService): Int = service.restoreSyncState()

        @JvmStatic
        suspend fun recreateNearTip(service: SyncService, reason: String?) = service.recreateNearTip(reason ?: "recovery")

        @JvmStatic
        suspend fun startSyncWhenPeered(service: SyncService) = service.startSyncWhenPeered()

        private fun hexToBytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
