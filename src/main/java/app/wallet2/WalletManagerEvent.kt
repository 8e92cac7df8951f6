package app.wallet2

/** What the wallet's sync session reports on WalletManager.events. */
sealed class WalletManagerEvent {
    class PeerCountChange(val count: Int) : WalletManagerEvent()

    object Disconnect : WalletManagerEvent()
}
