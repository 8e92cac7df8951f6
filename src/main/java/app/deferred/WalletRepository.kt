package app.deferred

import app.wallet2.WalletManager

/** Singleton 23: hands the wallet's BIP39 seed to recovery (its callers also name it SeedProvider). */
class WalletRepository(val walletManager: WalletManager) {
    /** The seed of the saved words and passphrase, or null when no wallet is saved. */
    fun seed(): ByteArray? {
        val words = walletManager.mnemonic() ?: return null
        return try {
            walletManager.deriveSeedFingerprint(words)
        } finally {
            words.fill(0)
        }
    }
}

typealias SeedProvider = WalletRepository
