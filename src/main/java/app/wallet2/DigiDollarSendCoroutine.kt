package app.wallet2

import io.calmetia.core.bridge.NativeBridge

/**
 * Sends a DigiDollar transfer once the key-material check passes;
 * returns null when the check does not pass.
 */
suspend fun digiDollarSendCoroutine(
  runtime: WalletRuntime,
  address: String,
  amountSatoshis: Long
): String? = if (KeyMaterial.check(runtime.context)) {
  NativeBridge.sendDigiDollar(address, amountSatoshis)
} else {
  // A failed check returns null without calling NativeBridge.
  null
}
