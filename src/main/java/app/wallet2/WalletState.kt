package app.wallet2

/** The setup jobs' name for the wallet's state (WalletManager.State); a ready wallet is unlocked. */
typealias WalletState = WalletManager.State
