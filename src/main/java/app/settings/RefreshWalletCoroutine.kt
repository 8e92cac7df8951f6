/*
 * Scans the chain on the IO dispatcher through the reconciler and runs the scan-completion step
 * only when the scan returns ScanDone.
 */
package app.settings

import app.node.ChainReconciler
import app.sync.ScanChainCoroutine
import app.sync.ScanCompletion
import app.node.ScanDone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshWalletCoroutine(
    syncService: ChainReconciler,
    context: android.content.Context
) {
    val result = withContext(Dispatchers.IO) { ScanChainCoroutine(syncService) }
    if (result is ScanDone) {
        ScanCompletion.onScanDone(context)
    }
}
