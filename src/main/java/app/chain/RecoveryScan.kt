package app.chain

import app.node.UtxoEntry
import io.calmetia.core.bridge.NativeBridge

/** Recovery's name for the scan service (ServiceFactory singleton 21). */
internal typealias RecoveryScanService = MoveReconciler

/** A scan that ran to the end. */
internal typealias ScanComplete = DoneResult

/** One derivation profile of a scan with the coins found on its addresses. */
internal typealias AddressFinding = ProfileResult

/** The derivation schemes a scan visits (the default profiles). */
enum class AddressScheme(val profile: Profile) {
    BIP44(Profile.defaults[0]),
    BIP49(Profile.defaults[1]),
    BIP84(Profile.defaults[2]);

    companion object {
        /** The scheme of [profile]; a profile outside the defaults is signed as BIP44. */
        fun of(profile: Profile): AddressScheme = entries.firstOrNull { it.profile === profile } ?: BIP44
    }
}

/** "txid:vout" of a coin, the key of classifier verdicts and spent sets. */
internal val UtxoEntry.outpoint: String get() = "$txid:$vout"

/**
 * The account path (profile path plus hardened account) each derived address of [profile] is
 * signed under, over the same accounts the scan visits; the first account deriving an address wins.
 */
internal fun accountPaths(seed: ByteArray, profile: Profile): Map<String, IntArray> {
    val paths = LinkedHashMap<String, IntArray>()
    for (account in (0 until profile.accountIndices) + profile.accountLimit) {
        val path = profile.derivationPath + CoinSelector.harden(account)
        val addresses = NativeBridge.deriveAddresses(
            seed, profile.hmacKey, path, profile.receiveCount, profile.changeCount, profile.addressFormat
        ) ?: emptyArray()
        addresses.filter { it.isNotEmpty() }.forEach { paths.putIfAbsent(it, path) }
    }
    return paths
}
