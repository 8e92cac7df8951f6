/*
 * Runs four actions chosen by tag. Tag 14 navigates to a tab's route with options built by
 * NavOptionsAction. Tag 22 checks the typed DigiDollar amount and writes either the accepted
 * Amount or null into the review state. Tag 23 passes non-blank clipboard text to pasteAddress.
 * Any other tag gives the function in first a StringEventHandler of kind 4 over the SendViewModel.
 */
package app.jalvinix.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.destination.Destination
import app.nav.NavOptionsAction
import app.uri.Amount
import app.uri.UriUtils
import app.wallet.SendViewModel
import app.wallet.StringEventHandler

/**
 * [ActionRunner]'s tags 14 (open a bottom-bar tab: first is the NavController, second the tab's destination) and 22-24
 * (the send form's DigiDollar review, paste and scan on its SendViewModel), moved here from that class, whose other
 * tags need classes that exist nowhere.
 */
class TabAndSendActions(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag) {
            14 -> {
                val route = (second as Destination).route

                val navController = first as NavController

                // NavOptionsAction receives the same controller and kind 7.
                navController.navigate(route, NavOptionsAction(navController, 7))

                return Unit
            }

            22 -> {
                val viewModel = first as SendViewModel

                var selection: Amount? = null

                // An amount is considered only in USD entry. Otherwise null is written, which
                // clears any earlier review.
                if (viewModel.usdEntry.value == true) {
                    val address = viewModel.address.value as String

                    val typedUsd = viewModel.typedUsd.value as String

                    // A typed value that fails to parse, or parses to 0 or less, becomes null.
                    val parsed = UriUtils.parseAmount(typedUsd)?.takeIf { it > 0L }

                    val candidate = if (parsed != null) Amount(address, parsed) else null

                    if (candidate != null) {
                        // For example, if sats is 5,000 and spendable is 4,000, the amount is
                        // inside the range but above spendable, so selection stays null.
                        val spendable = (viewModel.spendable.value as Number).toLong()
                        val sats = candidate.sats
                        // Accepted only from 100 to 10,000,000 and not above what can be spent.
                        if (100L <= sats && sats < 10000001L && sats <= spendable) {
                            selection = candidate
                        }
                    }
                }

                (second as MutableState<Amount?>).value = selection

                return Unit
            }

            23 -> {
                val clipboard =
                    (first as Context).getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as? ClipboardManager

                // A missing clipboard service, no primary clip or null text all give "".
                val text = clipboard?.primaryClip
                    ?.getItemAt(0)
                    ?.text
                    ?.toString() ?: ""

                // Blank text leaves the address field untouched.
                if (!text.isBlank()) {
                    (second as SendViewModel).pasteAddress(text)
                }

                return Unit
            }

            else -> {
                // first is called as a one-argument function with a handler of kind 4 bound to the
                // view model.
                val callback = StringEventHandler(second as SendViewModel, 4)

                (first as (Any?) -> Any?).invoke(callback)

                return Unit
            }
        }
    }
}
