/*
 * Builds a bug-report page address from device details, the network choice and the current sync
 * stage, then asks the system to open it. Pairs with empty values are dropped before the rest go
 * through QueryParamFormatter and are joined with "&". The open step runs inside runCatching, so a
 * failed start does not escape invoke.
 */
package app.jalvinix.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.system.Os
import android.system.OsConstants
import androidx.compose.runtime.MutableState
import app.network.NetworkPrefs
import app.report.QueryParamFormatter
import app.uri.SyncProgressInfo

/**
 * [ActionRunner]'s tag 21 (the settings list's bug-report row: first is the Context, second the sync progress state),
 * moved here from that class, whose other tags need classes that exist nowhere.
 */
class BugReportAction(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag) {
            21 -> {
                // Opens the bug-report page with device and sync details as query parameters.
                val syncStage = (second as MutableState<SyncProgressInfo>).value.stage.name

                val context = first as Context

                // If sysconf throws, 0 is used. The pagesize pair then gets an empty value and is
                // filtered out below.
                val pageSize = runCatching {
                    Os.sysconf(OsConstants._SC_PAGE_SIZE)
                }.getOrDefault(0L)

                val pairs = listOf(
                    Pair("type", "bug"),
                    Pair("model", Build.MODEL),
                    Pair("mfr", Build.MANUFACTURER),
                    Pair("android", Build.VERSION.RELEASE),
                    Pair("sdk", Build.VERSION.SDK_INT.toString()),
                    Pair("appver", "4.0.87.2"),
                    Pair("build", "40089"),
                    Pair("pagesize", if (pageSize > 0L) pageSize.toString() else ""),
                    Pair("network", if (NetworkPrefs.isTestnet(context)) "testnet" else "mainnet"),
                    Pair("sync", syncStage)
                )

                // Filtering keeps the list's order. For example, with pagesize empty, nine pairs
                // remain and start with the type pair.
                val query = pairs
                    .filter { it.second.length > 0 }
                    .joinToString("&", transform = QueryParamFormatter(0))

                // A "?" is added only when at least one pair survived.
                val url = if (query.length == 0) {
                    "https://bugreport.example/report"
                } else {
                    "https://bugreport.example/report?" + query
                }

                runCatching {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                    // NEW_TASK lets a plain Context that is not an Activity start the viewer. A
                    // missing handler throws, and runCatching swallows the exception.
                    context.startActivity(browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }

                return Unit
            }
        }
        // Any tag other than 21 does nothing and returns Unit.
        return Unit
    }
}
