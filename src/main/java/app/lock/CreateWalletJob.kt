/*
 * Creates the wallet in native code from the mnemonic and the PinViewModel's PIN hash. On success
 * it saves both, records the creation time, marks the wallet ready, finishes setup, stores a seed
 * fingerprint and starts a rescan. It returns the native result, and nothing is saved when that
 * result is false.
 */
package app.lock

import app.wallet2.WalletState
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import java.security.MessageDigest

class CreateWalletJob(
    private val seedHolder: PinViewModel,
    private val mnemonic: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope): Boolean {
        val walletManager = seedHolder.walletManager
        val pin = seedHolder.pinHash
        val prefs = walletManager.prefs
        // Oversized PIN data is rejected without touching the wallet.
        if (pin != null && pin.size > 128) return false
        val mnemonicBytes = mnemonic.toByteArray(Charsets.UTF_8)
        // The UTF-8 copy is zeroed in the finally block whether creation succeeds, fails or
        // throws; exceptions still reach the caller.
        try {
            val success = NativeBridge.createWalletFromBytes(mnemonicBytes, pin)
            if (success) {
                walletManager.saveMnemonic(mnemonicBytes)
                walletManager.savePinHash(pin)
                // Whole seconds, e.g. 12_345 ms is stored as 12.
                prefs.edit().putLong("wallet_creation_time", System.currentTimeMillis() / 1000L).apply()
                walletManager.state.value = WalletState.WalletReady
                walletManager.finishSetup()
                // Store a SHA-256 fingerprint of the seed derived from the mnemonic.
                val fp = walletManager.deriveSeedFingerprint(mnemonicBytes)
                if (fp != null) {
                    try {
                        val digest = MessageDigest.getInstance("SHA-256")
                        val fpHash = digest.digest(fp)
                        // Each byte becomes two lowercase hex digits, so the 32-byte digest is
                        // saved as 64 characters; a byte of -1 is written as ff.
                        prefs.edit().putString("seed_fingerprint_v2", fpHash.joinToString("") { "%02x".format(it) }).apply()
                    } finally {
                        java.util.Arrays.fill(fp, 0.toByte())
                    }
                }
                NativeBridge.rescan()
            }
            return success
        } finally {
            java.util.Arrays.fill(mnemonicBytes, 0.toByte())
        }
    }
}
