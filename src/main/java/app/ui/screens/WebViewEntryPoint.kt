package app.ui.screens

import app.tor.TorManager

/** What the in-app browser ([showVerification]) reads from the application's component: the Tor manager. */
interface WebViewEntryPoint {
    fun torManager(): TorManager
}
