/*
 * Flattens an AssetPlan's spends and outputs into parallel arrays and passes them, with the seed
 * and the profile's account index and derivation path, to the native bridge, returning its
 * nullable string.
 */
package app.chain

import io.calmetia.core.bridge.NativeBridge

/** Builds and signs a foreign-asset transfer for [plan] through the native bridge. */
internal fun buildAndSignForeignAssetTransfer(plan: AssetPlan, seed: ByteArray, profile: Profile, feerateSatPerKvb: Long): String? {
    val spends = plan.spends
    val outputs = plan.outputs
    // Each array is mapped in list order, so position i across the spend arrays describes one
    // input and likewise for outputs.
    return NativeBridge.buildAndSignForeignAssetTransfer(
        seed,
        profile.accountIndex,
        profile.derivationPath,
        spends.map { it.txid }.toTypedArray(),
        spends.map { it.vout }.toIntArray(),
        spends.map { it.amountSat }.toLongArray(),
        spends.map { it.chain }.toIntArray(),
        spends.map { it.index }.toIntArray(),
        spends.map { it.scriptPubKeyHex }.toTypedArray(),
        outputs.map { it.address }.toTypedArray(),
        outputs.map { it.amountSat }.toLongArray(),
        outputs.map { it.assetId }.toTypedArray(),
        feerateSatPerKvb
    )
}
