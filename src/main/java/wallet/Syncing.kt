package wallet

/** The wallet's sync state while a sync runs (WalletManager.syncState). */
object Syncing
