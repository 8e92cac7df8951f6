package app.destination

/** Route groups the lock guards read ([WalletStateRouter]). */
object RouteGroups {
    /** Base routes (before "?" and "/") that stay open while the wallet is locked or wiped. */
    val settingsRoutes = setOf(
        PreferencesDestination.route,
        "settings_security",
        "settings_network",
        "settings_display",
        "settings_about",
        "settings_reconcile",
        "settings_view_seed",
        // The onboarding routes, which a wiped wallet goes through to make a new one.
        "onboarding",
        "seed_display",
        "seed_verify",
        "seed_passphrase",
        "pin_setup",
    )

    /** Routes reopened after unlock: screens without arguments (so the stored route navigates as it is) outside the settings group. */
    val resumableRoutes = setOf(
        ActivityDestination.route,
        HubDestination.route,
        ToolsDestination.route,
        "assets",
        "receive",
        "receive_dd",
    )
}
