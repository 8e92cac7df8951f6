package io.calmetia

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.imageLoader
import coil.memory.MemoryCache
import dagger.hilt.android.HiltAndroidApp
import app.ui.wallet.IpfsFetcherFactory
import app.ui.wallet.UriKeyer
import app.util.AppUtils
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.service.SyncWorker
import app.metadata.IpfsClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import recovery.SafeModeWiper
import sync.Checkpoints
import app.sync.SyncStore

@HiltAndroidApp
class CalmeTiaApp : Hilt_CalmeTiaApp(), Configuration.Provider, ImageLoaderFactory {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
    @Inject
    lateinit var okHttpClient: OkHttpClient
    @Inject
    lateinit var ipfsClient: IpfsClient

    override fun onCreate() {
        // Boot-loop guard: pending_boots counts starts that were not marked
        // as completed. After 2 such starts the generated sync data is wiped,
        // after 4 the sync state and the DB (the seed is kept in both cases).
        val guardPrefs = getSharedPreferences("dgb_boot_guard", Context.MODE_PRIVATE)
        val pendingBoots = guardPrefs.getInt("pending_boots", 0)

        // 2 or 3 unmarked boots take level 1; 4 or more take level 2.
        if (pendingBoots >= 2) {
            if (pendingBoots >= 4) {
                // LEVEL 2: wipe sync state and DB, seed preserved
                Log.e("BootGuard", "SAFE MODE: $pendingBoots consecutive dead boots — wiping sync state + DB (seed preserved)")
                SafeModeWiper.wipeSyncState(this)
                SafeModeWiper.wipeDatabase(this)
            } else {
                // LEVEL 1: wipe generated sync data only
                Log.e("BootGuard", "SAFE MODE: $pendingBoots consecutive dead boots — wiping sync state (seed preserved)")
                wipeStaleSyncData()
            }
        }
        // commit() writes synchronously, so the increment is on disk before anything later in
        // startup can crash; a lost increment would stop the guard from escalating. Example:
        // starts 1 and 2 leave 2 unmarked boots, so start 3 wipes sync data.
        guardPrefs.edit().putInt("pending_boots", pendingBoots + 1).commit()

        // Restore guard: a restore still flagged as pending counts as a crash.
        // LEVEL 1 (first crash): wipe generated sync data.
        // LEVEL 2 (crash count >= 2): wipe sync state and DB (seed preserved).
        val restorePrefs = getSharedPreferences("dgb_boot_guard", Context.MODE_PRIVATE)
        val restorePending = restorePrefs.getBoolean("restore_pending", false)
        if (restorePending) {
            // The count is stored and not reset here, so a second pending restore escalates.
            // Example: first pending restore gives 1 (level 1), the next gives 2 (level 2).
            val crashCount = restorePrefs.getInt("restore_crash_count", 0) + 1
            if (crashCount >= 2) {
                // LEVEL 2: safe mode
                Log.e("BootGuard",
                    "RESTORE SAFE MODE: post-unlock restore crashed $crashCount time(s) — wiping sync state + DB (seed preserved)")
                SafeModeWiper.wipeSyncState(this)
                SafeModeWiper.wipeDatabase(this)
            } else {
                // LEVEL 1: wipe generated sync data
                Log.e("BootGuard",
                    "RESTORE SAFE MODE: post-unlock restore crashed — wiping sync state (seed preserved)")
                wipeStaleSyncData()
            }
            // Clearing the flag means the wipe runs only once per flagged restore.
            restorePrefs.edit()
                .putBoolean("restore_pending", false)
                .putInt("restore_crash_count", crashCount)
                .commit()
        }
        // Hilt injects the lateinit fields inside super.onCreate, so the guard code above runs
        // before any injected object exists and must not use them.
        super.onCreate()
        // Push the persisted mainnet/testnet network choice to the native layer.
        val isTestnet = getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
            .getBoolean("dgb_network_testnet", false)
        NativeBridge.setNetwork(isTestnet)
        // Check whether the history needs a rebuild; a failure is retried on the next launch.
        runCatching {
            Checkpoints.rebuildHistoryIfNeeded(
                this,
                System.currentTimeMillis(),
                Checkpoints::nativeCheckpointTimeAtOrBelow,
            )
        }
            .onFailure { Log.w("HistoryRebuild", "history rebuild check failed; retried next launch", it) }

        // Positional order: network type, then charging, device idle, battery not low and storage
        // not low (all off), two content-trigger delays (-1 means unset), no content URIs.
        val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
        // 15 minutes is the shortest period WorkManager allows.
        val syncRequest = PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES).setConstraints(constraints).build()
        // KEEP leaves an existing schedule in place, so each launch does not restart the period.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("dgb_background_sync", ExistingPeriodicWorkPolicy.KEEP, syncRequest)

        // Initialize the singleton image loader 12 seconds after start.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            // Reading this property makes Coil build its singleton through newImageLoader.
            imageLoader
        }, 12000)
    }

    private fun wipeStaleSyncData() {
        Log.w("StaleDataWiper", "Wiping saved sync state (blocks/peers/tx) — seed preserved")
        val suffix = AppUtils.testnetSuffix(this)
        getSharedPreferences("dgb_sync_data$suffix", Context.MODE_PRIVATE).edit().clear().apply()
        getSharedPreferences("dgb_bloom_peers$suffix", Context.MODE_PRIVATE).edit().clear().apply()
        SyncStore.clearBlocks(this)
        SyncStore.clearTransactions(this)
        SyncStore.lastSyncAt = -1L
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this).apply {
            okHttpClient(okHttpClient)
            memoryCache {
                MemoryCache.Builder(this@CalmeTiaApp)
                    .maxSizePercent(0.20)
                    .build()
            }

            // No disk cache.
            diskCache(null)

            components {
                add(UriKeyer(0))
                add(IpfsFetcherFactory(ipfsClient))
            }
        }.build()
    }
}
