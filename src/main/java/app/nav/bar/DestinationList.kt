package app.nav.bar

import app.destination.ActivityDestination
import app.destination.HubDestination
import app.destination.PreferencesDestination
import app.destination.ToolsDestination
import app.destination.WalletDestination

/** The bottom bar's items, in the order they show. */
object DestinationList {
    val items = listOf(WalletDestination, ActivityDestination, HubDestination, ToolsDestination, PreferencesDestination)
}
