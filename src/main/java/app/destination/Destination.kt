package app.destination

/** A top-level screen of the main graph; the bottom bar shows one item per destination. */
open class Destination(val route: String)

object WalletDestination : Destination("wallet")

object ActivityDestination : Destination("activity")

object HubDestination : Destination("hub")

object ToolsDestination : Destination("tools")

object PreferencesDestination : Destination("preferences")
