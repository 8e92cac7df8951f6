package app.recovery

import app.chain.AddressCheck
import app.chain.AddressOk

/**
 * Target must be AddressOk, or the cast throws. Sweeps everything into this wallet, the DigiDollar with it.
 */
internal suspend fun SweepCoroutine(
    scanner: RecoveryViewModel,
    seed: ByteArray,
    funded: List<WalletProfile>,
    target: AddressCheck,
) = scanner.sweepFindings(seed, funded, (target as AddressOk).address, includeDigiDollar = true, toOwnWallet = true)
