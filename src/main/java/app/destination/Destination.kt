package app.destination

/** A top-level screen of the main graph; the bottom bar shows one item per destination. */
open class Destination(val route: String)

object WalletDestination : Destination("wallet")

object ActivityDestination : Destination("activity")

object HubDestination : Destination("hub")

object ToolsDestination : Destination("tools")

object PreferencesDestination : Destination("preferences")

/** Screens reached by route only, without a bottom-bar item. */
sealed class AppDestination(route: String) : Destination(route) {
    /** The in-app browser for the asset explorer and marketplace pages ([app.browser.BrowserState]). */
    object AssetBrowser : AppDestination("asset_browser")
}
