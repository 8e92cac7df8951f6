package app.ui.setup

import androidx.lifecycle.ViewModel

/**
 * What the onboarding routes choose before the PIN: the word count of a new wallet and the optional
 * BIP39 passphrase (NFKD-normalised UTF-8). Held by the "onboarding" back stack entry.
 */
class WalletSetupState : ViewModel() {
    var selectedSeedIndex: Int = 12
    var passphraseBytes: ByteArray? = null
}
