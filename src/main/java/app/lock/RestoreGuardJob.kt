package app.lock

import android.content.Context
import app.wallet2.WalletManager
import app.wallet2.WalletState
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope

class RestoreGuardJob(
    private val context: Context,
    private val walletManager: WalletManager
) : suspend (CoroutineScope) -> Boolean {
    /**
     * Returns true if the wallet is already loaded or the restore succeeds. Returns false if no
     * restore is needed or restoreFromBackup fails.
     */
    override suspend fun invoke(p1: CoroutineScope): Boolean {
        if (walletManager.needsRestore()) {
            if (NativeBridge.isWalletLoaded()) {
                // The native wallet is already loaded, so no restore is run.
                walletManager.state.value = WalletState.WalletReady
                return true
            }
            // Flag a pending restore before running it.
            context.getSharedPreferences("dgb_boot_guard", Context.MODE_PRIVATE)
                .edit().putBoolean("restore_pending", true).commit()
            // commit() writes synchronously, so restore_pending is on disk before the restore
            // starts. Nothing here clears it afterwards.
            return walletManager.restoreFromBackup()
        }
        return false
    }
}
