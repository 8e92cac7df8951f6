package wallet

/** The app's visibility once its screen has gone to the background (WalletManager.appVisibility). */
object Backgrounded
