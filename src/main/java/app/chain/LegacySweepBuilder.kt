/*
 * Passes a sweep's inputs, seed and profile to the native core for building and signing.
 */
package app.chain

import io.calmetia.core.bridge.NativeBridge

/**
 * Builds and signs the legacy sweep transaction through
 * `NativeBridge.buildAndSignLegacySweep`.
 */
internal class LegacySweepBuilder {
  /**
   * Sweep lists become parallel arrays, so each index must describe the same input; the native
   * result returns unconverted.
   */
  operator fun invoke(
    seed: ByteArray,
    profile: Profile,
    sweep: SweepInputs,
    dest: String,
    feeSat: Long
  ): Any? =
    NativeBridge.buildAndSignLegacySweep(
      seed,
      profile.chain,
      profile.account,
      sweep.inputs.toTypedArray(),
      sweep.inputVouts.toIntArray(),
      sweep.inputValues.toLongArray(),
      sweep.inputChains.toIntArray(),
      sweep.inputIndices.toIntArray(),
      sweep.cachedInputTxs.toTypedArray(),
      dest,
      feeSat
    )
}
