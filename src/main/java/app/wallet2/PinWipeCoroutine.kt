package app.wallet2

import android.util.Log
import androidx.core.content.edit
import app.pin.PinManager
import kotlinx.coroutines.CoroutineScope

class PinWipeCoroutine(
    val wallet: WalletManager,
    val store: PinManager,
) {
    /**
     * Runs the wipe and returns its report. A failure is logged and reported
     * as a wipe that removed nothing.
     */
    suspend operator fun invoke(scope: CoroutineScope): WipeReport {
        val report =
                try {
                    wallet.wipe()
                } catch (e: Throwable) {
                    // Any failure, cancellation included, counts as nothing wiped.
                    Log.e("WalletManager", "wipe did not run to its end (${e.javaClass.simpleName})")
                    WipeReport(false, false)
                }
                // The owed-wipe flag is released only once the seed is gone.
                if (report.seedGone) {
                    try {
                        // commit = true writes at once, so the flag is gone from disk before the
                        // report is returned.
                        store.prefs.preferences.edit(commit = true) { remove("pin_wipe_pending") }
                    } catch (e: Throwable) {
                        Log.e("WalletManager", "owed-wipe flag not released (${e.javaClass.simpleName})")
                    }
                }
                // The whole PIN store is cleared only on a full wipe. A failure here is logged and
                // leaves the report unchanged.
                if (report.isFullWipe) {
                try {
                    store.prefs.preferences.edit(commit = true) { clear() }
                } catch (e: Throwable) {
                    Log.e("WalletManager", "PIN store not cleared (${e.javaClass.simpleName})")
        }
    }
    return report
    }
}
