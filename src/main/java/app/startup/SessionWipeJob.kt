package app.startup

import android.content.Context
import app.lock.SyncWalletJob
import app.wallet2.WipeReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionWipeJob(
    private val context: Context,
    private val activity: SyncWalletJob,
) {

    /** Runs the wallet step on the IO dispatcher, then completes the wipe with its report. */
    suspend fun run(): WipeReport {
        // The wallet wipe runs on the IO dispatcher so it does not block the calling thread.
        val walletReport = withContext(Dispatchers.IO) { activity.wipe() }
        // This step starts only after the wallet step has returned its report.
        return GameState.completeWipe(context, walletReport)
    }
}
