/*
 * Passes seed, funded profiles and the checked target's address to gatherOutputs with probeBurned
 * off.
 */
package app.recovery

import app.chain.AddressOk

private suspend fun GatherOutputs(
    scanner: RecoveryViewModel,
    seed: ByteArray,
    funded: List<WalletProfile>,
    target: AddressOk,
    sweepAll: Boolean,
) = scanner.gatherOutputs(seed, funded, target.address, sweepAll, probeBurned = false)
