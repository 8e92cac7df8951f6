/*
 * Rebuilds history on the IO dispatcher, then relaunches the app's launch activity in a fresh task
 * and ends the process. RestartAppCoroutine wraps this as a settings task.
 */
package app.settings

import android.content.Intent
import app.wallet2.WalletManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restartAppCoroutine(context: android.content.Context, repository: WalletManager) {
    withContext(Dispatchers.IO) {
        historyRebuildCoroutine(repository)
    }
    val intent = context.getPackageManager().getLaunchIntentForPackage(context.packageName)?.apply {
        // CLEAR_TASK with NEW_TASK starts the activity in a new, emptied task. NEW_TASK also lets
        // a non-activity context start it.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
    Runtime.getRuntime().exit(0)
}

/** [restartAppCoroutine] as a launch block ([app.hub.SettingsClickAction]'s rebuild); the completion is that form's unused slot. */
class RestartAppCoroutine(
    private val context: android.content.Context,
    private val repository: WalletManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : SettingsTask() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) = restartAppCoroutine(context, repository)
}
