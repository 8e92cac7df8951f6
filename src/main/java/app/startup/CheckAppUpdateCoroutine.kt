package app.startup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.deferred.TorStatusChecker
import app.tor.TorStartingState
import app.update.UpdateApiClient
import app.wallet2.AppUpdate
import app.wallet2.UpdateCheckCoroutine
import io.calmetia.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Check for app updates against the installed version.
 * Respects the beta_updates preference from SharedPreferences.
 *
 * Waits for Tor to be ready before making the network call.
 */
suspend fun MainActivity.CheckAppUpdateCoroutine(updateState: MutableState<AppUpdate?>) {
    // Stays "0" if the package lookup throws or the version name is null.
    var currentVersion = "0"

    try {
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        currentVersion = pInfo.versionName ?: "0"
    } catch (_: Exception) { }

    val prefs = getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
    val betaUpdates = prefs.getBoolean("beta_updates", false)

    // Polls every 2 seconds while Tor is still starting. There is no timeout, so if that state
    // never ends, the check never runs.
    while (TorStatusChecker(torManager) is TorStartingState) {
        delay(2000)
    }

    val client = okHttpClient
    val updateClient = UpdateApiClient(client)
    val result = withContext(Dispatchers.IO) {
        UpdateCheckCoroutine(betaUpdates, updateClient, currentVersion)
    }

    // A null result keeps any earlier update state rather than clearing it.
    if (result != null) {
        updateState.value = result
    }
}
