package app.recovery

import app.chain.AddressCheck
import app.chain.AddressOk

/**
 * Target must be AddressOk, or the cast throws. Sweeps everything and probes burned outputs.
 */
internal suspend fun SweepCoroutine(
    scanner: RecoveryViewModel,
    seed: ByteArray,
    funded: List<WalletProfile>,
    target: AddressCheck,
) = scanner.gatherOutputs(seed, funded, (target as AddressOk).address, sweepAll = true, probeBurned = true)
