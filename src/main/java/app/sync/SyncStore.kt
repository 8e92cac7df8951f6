package app.sync

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.util.AppUtils
import io.calmetia.service.SyncService
import java.io.File

/**
 * Disk-persistence layer for SPV sync state: binary ledger, headers, and blocks files
 * plus abandoned-band tracking.
 *
 * Each logical store uses a per-category monitor (`ledgerLock`, `headersLock`, `blocksLock`)
 * and a generation counter that is bumped whenever the store is wiped.
 */
object SyncStore {

    /**
     * Separate monitors let the ledger, headers and blocks be cleared or written without blocking
     * each other.
     */
    val ledgerLock = Any()
    val headersLock = Any()
    val blocksLock = Any()

    /**
     * These are volatile so reads outside a monitor see the latest value; increments happen only
     * under the matching lock.
     */
    @Volatile
    var ledgerGeneration: Long = 0L
    @Volatile
    var headersGeneration: Long = 0L
    @Volatile
    var blocksGeneration: Long = 0L

    /**
     * Cached chain tip from SharedPreferences.
     *
     * -1L = uninitialized (falls back to SharedPreferences read on first access).
     */
    @Volatile
    var cachedChainTip: Long = -1L

    /** When the last sync completed (ms); -1 = unknown, as after a wipe. */
    @Volatile
    var lastSyncAt: Long = -1L


    /**
     * Wipes all persisted sync data and disk caches.
     *
     * @return true if the sync preferences were committed and none of the data files remain
     */
    fun resetSyncData(context: Context): Boolean {
        // Every key and file name carries the network suffix, so each network keeps its own sync
        // data.
        val netPrefsKey = "dgb_sync_data" + AppUtils.testnetSuffix(context)
        val syncPrefs = context.getSharedPreferences(netPrefsKey, 0)
        // commit() is synchronous, and its result decides the return value, unlike the apply()
        // calls elsewhere.
        val prefsCleared = syncPrefs.edit()
                .remove("saved_transactions")
                .remove("saved_filter_headers")
                .remove("saved_blocks")
                .remove("saved_blocks_tip")
                .remove("has_synced")
                .remove("last_balance")
                .remove("last_dd_balance")
                .commit()

        // Clear disk caches so next sync starts fresh.
        // Each clear bumps its store's generation so writers that captured
        // an older generation can tell the data was wiped.
        clearHeaders(context)
        clearBlocks(context)
        // Bumping under ledgerLock makes any writeLedger that captured the old generation drop its
        // bytes.
        synchronized(ledgerLock) {
            ledgerGeneration++
            try { ledgerFile(context).delete() } catch (_: Throwable) {}
            // Temp files are deleted but not checked below; only the three main files decide the
            // result.
            try { ledgerTempFile(context).delete() } catch (_: Throwable) {}
        }

        // Clear abandonment tracking SharedPreferences (frontier + band fields)
        context.getSharedPreferences("dgb_cf_abandonment" + AppUtils.testnetSuffix(context), 0)
                .edit().clear().commit()


        // Verify all files are deleted
        val allFilesToCheck = listOf(
            headersFile(context),
            blocksFile(context),
            ledgerFile(context)
        )

        val anyFileStillExists = allFilesToCheck.any { file ->
            // A file whose existence cannot be checked counts as still present.
            val exists = runCatching { file.exists() }.getOrElse { true }
            exists
        }

        // The result is false if the sync prefs commit failed or any main file survived; the
        // abandonment commit result is ignored.
        return prefsCleared && !anyFileStillExists
    }

    /**
     * Clear the headers cache: bump generation, delete the packed file and its
     * temp file, and remove any leftover legacy string pref.
     */
    fun clearHeaders(context: Context) {
        synchronized(headersLock) {
            // The bump happens under headersLock, like the ledger's; the legacy pref removal uses
            // apply(), so it may land after return.
            headersGeneration++
            try { headersFile(context).delete() } catch (_: Throwable) {}
            try { headersTempFile(context).delete() } catch (_: Throwable) {}
            // Also clear the legacy pref in case it exists from an older run.
            try { context.getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(context), 0).edit().remove("saved_filter_headers").apply() } catch (_: Throwable) {}
        }
    }

    /**
     * Clear the blocks cache: bump generation, delete the packed file and its
     * temp file, and remove any leftover legacy string pref.
     */
    fun clearBlocks(context: Context) {
        synchronized(blocksLock) {
            // As with headers, the bump tells writers holding an older blocks generation that the
            // data was wiped.
            blocksGeneration++
            try { blocksFile(context).delete() } catch (_: Throwable) {}
            try { blocksTempFile(context).delete() } catch (_: Throwable) {}
            try { context.getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(context), 0).edit().remove("saved_blocks").apply() } catch (_: Throwable) {}
        }
    }

    /** Drop the saved transaction snapshot, so the next sync rebuilds it from the chain. */
    fun clearTransactions(context: Context) {
        try { context.getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(context), 0).edit().remove("saved_transactions").apply() } catch (_: Throwable) {}
    }

    // --- Typed file accessors ---

    fun ledgerFile(ctx: Context) = File(ctx.filesDir, "saved_cf_ledger" + AppUtils.testnetSuffix(ctx) + ".bin")
    fun headersFile(ctx: Context) = File(ctx.filesDir, "saved_filter_headers" + AppUtils.testnetSuffix(ctx) + ".bin")
    fun blocksFile(ctx: Context) = File(ctx.filesDir, "saved_blocks" + AppUtils.testnetSuffix(ctx) + ".bin")

    // --- Ledger file ---

    /**
     * Read the ledger bundle from disk.
     * Returns null if the file does not exist or cannot be read.
     */
    fun readLedger(ctx: SyncService): ByteArray? {
        val file = ledgerFile(ctx)
        // A missing file and an unreadable one both give null.
        if (!file.exists()) return null
        return try {
            file.readBytes()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Write the ledger bundle to disk, unless the ledger was wiped since
     * [writeGeneration] was captured.
     */
    fun writeLedger(ctx: Context, bytes: ByteArray, writeGeneration: Long) {
        // Generation-guarded write: check generation inside the monitor to close the TOCTOU
        // window where resetSyncData() bumps the generation between the caller's capture and
        // this write.
        synchronized(ledgerLock) {
            if (ledgerGeneration != writeGeneration) return // wipe racing this write, drop it
            val file = ledgerFile(ctx)
            val tmp = ledgerTempFile(ctx)
            try {
                // Bytes go to the temp file first, so a failed write leaves the previous ledger
                // file untouched.
                tmp.writeBytes(bytes)
                // If the rename fails, delete the target and retry once; a second failure discards
                // the temp.
                if (!tmp.renameTo(file)) {
                    file.delete()
                    if (!tmp.renameTo(file)) {
                        tmp.delete()
                    }
                }
            } catch (_: Throwable) {
                // Write errors are swallowed after removing the partial temp file.
                try { tmp.delete() } catch (_: Throwable) {}
            }
        }
    }

    /**
     * Temp files sit next to their target, so the rename stays within one directory.
     */
    fun ledgerTempFile(context: Context) = File(context.filesDir, "saved_cf_ledger" + AppUtils.testnetSuffix(context) + ".bin.tmp")
    fun headersTempFile(context: Context) = File(context.filesDir, "saved_filter_headers" + AppUtils.testnetSuffix(context) + ".bin.tmp")
    fun blocksTempFile(context: Context) = File(context.filesDir, "saved_blocks" + AppUtils.testnetSuffix(context) + ".bin.tmp")


    // --- Headers file ---

    /** Write headers bytes to disk via tmp+rename. */
    fun setHeadersDataMapWrite(context: Context, bs: ByteArray) {
        // This takes no lock and checks no generation; readBlocks wraps the blocks variant in
        // blocksLock itself.
        val file = headersFile(context)
        val tmp = headersTempFile(context)
        try {
            tmp.writeBytes(bs)
            if (!tmp.renameTo(file)) {
                file.delete()
                if (!tmp.renameTo(file)) tmp.delete()
            }
        } catch (_: Throwable) {
            try { tmp.delete() } catch (_: Throwable) {}
        }
    }


    /** Write blocks bytes to disk via tmp+rename. */
    fun setBlocksDataMapWrite(service: SyncService, bs: ByteArray) {
        val file = blocksFile(service)
        val tmp = blocksTempFile(service)
        try {
            tmp.writeBytes(bs)
            if (!tmp.renameTo(file)) {
                file.delete()
                if (!tmp.renameTo(file)) tmp.delete()
            }
        } catch (_: Throwable) {
            try { tmp.delete() } catch (_: Throwable) {}
        }
    }


    // --- Blocks data read (with migration from SharedPreferences) ---

    /**
     * Read blocks bytes from disk. Falls back to SharedPreferences for migration.
     * Returns null if no data is available.
     */
    fun readBlocks(ctx: SyncService): ByteArray? {
        val file = blocksFile(ctx)
        // An existing but unreadable file gives null without falling back to the pref.
        if (file.exists()) {
            return try { file.readBytes() } catch (_: Throwable) { null }
        }
        // Migration: try SharedPreferences (same key as legacy data)
        val hex = runCatching { ctx.getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(ctx), 0).getString("saved_blocks", null) }.getOrNull()
        // The legacy pref is removed before parsing, so an invalid value is discarded rather than
        // retried.
        try { ctx.getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(ctx), 0).edit().remove("saved_blocks").apply() } catch (_: Throwable) {}
        // Rejects absent, empty, odd-length or over 16 Mi-character strings; the limit is 8 MiB
        // decoded.
        if (hex == null || hex.isEmpty() || hex.length > 16 * 1024 * 1024 || hex.length % 2 != 0) return null
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            // Two hex characters make one byte, high nibble first: "a3" gives 0xA3, stored as -93.
            val hi = Character.digit(hex[i * 2], 16)
            val lo = Character.digit(hex[i * 2 + 1], 16)
            // Character.digit returns -1 for a non-hex character, which aborts the whole
            // migration.
            if (hi < 0 || lo < 0) return null
            bytes[i] = ((hi shl 4) or lo).toByte()
        }
        // The migrated bytes are written to the file, so the next call reads from disk.
        synchronized(blocksLock) { setBlocksDataMapWrite(ctx, bytes) }
        return bytes
    }

    // --- Band tracking ---

    fun bandPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(
            "dgb_cf_abandonment" + AppUtils.testnetSuffix(context), 0
        )

    fun loadBand(ctx: Context): AbandonedBand? {
        val prefs = bandPrefs(ctx)
        val high = prefs.getLong("band_high", -1)
        // An absent or negative band_high means there is no band; a missing band_low defaults to 0
        // with lowKnown false.
        if (high < 0) return null
        return AbandonedBand(
            prefs.getLong("band_low", 0L),
            high,
            prefs.getBoolean("band_low_known", false)
        )
    }

    /** Returns the cached last chain tip.
     *  Falls back to a SharedPreferences read only on first access. */
    fun getLastChainTip(ctx: Application): Long {
        val cached = cachedChainTip
        // -1 marks the cache unset; any loaded value, including the default 0, is cached and not
        // re-read.
        if (cached >= 0) return cached
        // First access: read from disk and populate cache.
        val loaded = runCatching {
            ctx.getSharedPreferences("dgb_sync_data" + AppUtils.testnetSuffix(ctx), 0)
                .getLong("last_chain_tip", 0L)
        }.getOrElse { 0L }
        cachedChainTip = loaded
        return loaded
    }

    /** Get the active band if it exists and hasn't been recovered. */
    fun getValidBand(ctx: Context): AbandonedBand? {
        val band = loadBand(ctx) ?: return null
        // A recovered band is hidden even though its fields stay stored.
        if (bandPrefs(ctx).getBoolean("band_recovered", false)) return null
        return band
    }

    /**
     * Mark the abandoned band as recovered.
     * One-shot: fires only if the band exists and hasn't been recovered yet.
     * Returns true if recovery should be attempted, false if already done.
     */
    fun tryRecoverBand(ctx: Context): Boolean {
        if (loadBand(ctx) == null) return false
        if (bandPrefs(ctx).getBoolean("band_recovered", false)) return false
        // Setting the flag before returning true makes later calls return false until the band
        // prefs are cleared.
        bandPrefs(ctx).edit().putBoolean("band_recovered", true).apply()
        return true
    }

    /**
     * Check whether the abandoned band should now be recovered via a full rescan.
     * Returns true if recovery is needed.
     */
    fun checkBandFrontier(ctx: Application, blocksTip: Long, abandonedHeight: Long): Boolean {
        val band = getValidBand(ctx) ?: return false
        // Only considered while the blocks tip is at or below the band's low edge.
        if (blocksTip > band.low) return false
        // A non-positive abandonedHeight is treated as having no frontier yet.
        if (abandonedHeight <= 0L) return false
        if (abandonedHeight <= band.high) {
            // Ledger is at or below the band's high edge — mark that we've
            // seen the frontier in band so a subsequent jump ABOVE band can
            // fire by itself.
            if (!bandPrefs(ctx).getBoolean("band_saw_frontier_in_band", false)) {
                bandPrefs(ctx).edit().putBoolean("band_saw_frontier_in_band", true).apply()
            }
            return false
        }
        // abandonedHeight has moved above band.high. Fire recovery ONLY if
        // we saw the ledger inside the band at least once.
        if (!bandPrefs(ctx).getBoolean("band_saw_frontier_in_band", false)) return false
        // For a band of 100..200 with a blocks tip of 90: abandonedHeight 150 sets the seen flag,
        // and a later 250 triggers recovery once.
        return tryRecoverBand(ctx)
    }

}
