package app.lock

import io.calmetia.core.bridge.NativeBridge

/** The PIN/setup view model's state (PinViewModel.stateFlow). */
sealed class WalletResult {
    object Initial : WalletResult()

    object WalletSuccess : WalletResult()
}

object Generating : WalletResult()

object MnemonicReady : WalletResult()

/** New words from the native core: 24 words take 256 bits of entropy, any other count 128. */
fun generateMnemonic(holder: PinViewModel): String? =
    NativeBridge.generateMnemonic(if (holder.wordCount == 24) 256 else 128)
