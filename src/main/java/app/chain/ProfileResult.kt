package app.chain

import app.node.RawTxEntry
import app.node.UtxoEntry

/**
 * Per-profile scan result.
 *
 * @property profile profile identity
 * @property addresses derived addresses
 * @property derivedAddresses derived address details
 * @property utxos UTXO records
 * @property rawTxs raw transactions
 * @property reachableBackend whether backend was reachable
 */
internal data class ProfileResult(
    val profile: Profile,
    val addresses: List<String>,
    val derivedAddresses: List<DerivedAddress>,
    val utxos: List<UtxoEntry>,
    val rawTxs: Map<String, RawTxEntry>,
    val reachableBackend: Boolean,
) {
    /** Sum of all UTXO satoshi amounts (computed at construction). */
    val totalSat: Long = utxos.sumOf { it.amountSatoshi }

    /** The derivation scheme of the profile's addresses. */
    val scheme: AddressScheme get() = AddressScheme.of(profile)
}
