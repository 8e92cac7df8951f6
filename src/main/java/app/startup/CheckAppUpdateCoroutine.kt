package app.startup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.evaluation.ClipContentBuilder
import app.tor.Starting
import app.wallet2.AppUpdate
import app.wallet2.updateCheckCoroutine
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
    while (torManager.stateView.value is Starting) {
        delay(2000)
    }

    val client = httpClient
    val updateClient = ClipContentBuilder(client)
    val result = withContext(Dispatchers.IO) {
        updateCheckCoroutine(updateClient, betaUpdates, currentVersion)
    }

    // A null result keeps any earlier update state rather than clearing it.
    if (result != null) {
        updateState.value = result
    }
}
