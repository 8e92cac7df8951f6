package app.calmetia.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.hub.api.SelnoBexClient
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.wallet2.WalletManager

// TEMPORARY placeholder so the tree compiles while the real mainScreen is written (nav helper replaces this file).
@Composable
fun mainScreen(
    walletManager: WalletManager,
    pinManager: PinManager,
    biometricAuth: BiometricHelper,
    keyStoreManager: KeyStoreManager,
    selnoBexClient: SelnoBexClient,
) {
    Text("placeholder main screen")
}
