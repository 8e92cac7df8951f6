/*
 * Maps an integer kind, fixed at construction, to one navigation step taken with the value passed
 * to invoke. Most kinds navigate to a route, usually built from that value, some with an extra
 * options block; kind 7 and any kind outside 0–10 instead configure a NavOptionsBuilder passed in
 * as the value. Each branch that reads its argument casts it to the type it expects, so a
 * mismatched value throws ClassCastException, and every branch returns Unit.
 */
package app.destination

import android.net.Uri
import android.util.Log
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.browser.BrowserState
import app.uri.JalviNixRequest
import app.functions.ActionCallback
import app.shared.NavOptionsBlock

/** Navigation actions, selected by [kind], run against [navController]. */
class WalletActions(val navController: NavHostController, val kind: Int) :
    ActionCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Digi-ID request → confirm screen.
                val request = p1 as JalviNixRequest
                // Uri.encode escapes '/', '?' and similar characters, so the whole raw URI stays a
                // single path segment of the route argument.
                navController.navigate("jalvinix_confirm/" + Uri.encode(request.rawUri), NavOptionsBlock(22))
                return Unit
            }
            1 -> {
                // Raw pairing payload → node pairing confirmation.
                val raw = p1 as String
                navController.navigate("node_pair_confirm/" + Uri.encode(raw), NavOptionsBlock(23))
                return Unit
            }
            2 -> {
                navController.navigate("thread_detail/" + (p1 as Int))
                return Unit
            }
            3 -> {
                // Same route as kind 2, with an extra options block.
                navController.navigate("thread_detail/" + (p1 as Int), NavOptionsBlock(24))
                return Unit
            }
            4 -> {
                val assetId = p1 as String
                navController.navigate("asset_detail/" + assetId)
                return Unit
            }
            5 -> {
                navController.navigate("qr_scanner")
                return Unit
            }
            6 -> {
                // Only the jalvinix scheme is handled; any other scheme is logged and ignored.
                val uri = p1 as Uri
                val s = uri.toString()
                // The scheme comparison is exact and case-sensitive.
                if (uri.scheme == "jalvinix") {
                    // Uri.encode, as in kind 0, encodes a space as "%20".
                    // The two paths therefore build the same route for the same URI.
                    navController.navigate("jalvinix_confirm/" + Uri.encode(s))
                } else {
                    Log.i("WalletApp", "unhandled wallet action: " + uri.scheme + " (only jalvinix is wired)")
                }
                return Unit
            }
            7 -> {
                val options = p1 as NavOptionsBuilder
                // Pops back to the graph's start destination and saves the state of the popped
                // entries. Together with launchSingleTop and restoreState, a repeated or returning
                // navigation reuses and restores that state instead of stacking copies.
                options.popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
            8 -> {
                val id = p1 as String
                navController.navigate("asset_send/" + id)
                return Unit
            }
            9 -> {
                val id = (p1 as String).trim().toString()
                // Only non-empty alphanumeric ids get an explorer page; anything else opens the marketplace.
                val url = if (id.isNotEmpty() && id.all { Character.isLetterOrDigit(it) }) {
                    "https://assets.walletapp.example/explorer/" + id
                } else {
                    null
                }
                BrowserState.url = url ?: "https://assets.walletapp.example/marketplace"
                navController.navigate(AppDestination.AssetBrowser.route)
                return Unit
            }
            10 -> {
                val txid = p1 as String
                navController.navigate("transaction_detail/" + txid)
                return Unit
            }
            else -> {
                (p1 as NavOptionsBuilder).popUpTo(navController.graph.startDestinationId, PopUpToConfig(10))
                return Unit
            }
        }
    }
}
