/*
 * A function object whose behaviour is chosen by classId. 0 decodes a hex string into bytes. Any
 * other id records a txid as a proven-zero remainder in the syncer's proof store and logs it. Both
 * branches cast the argument to String, so any other type throws.
 */
package app.node

import android.util.Log
import java.util.Locale

internal class RemainderProofCallback(
    private val scanner: WalletScanner,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val hex = p1 as String
                // Hex that cannot be decoded yields null instead of an exception.
                return runCatching { scanner.hexToBytes(hex) }.getOrNull()
            }
            else -> {
                val transactionId = p1 as String
                // Requires a syncer, because a null syncer throws here.
                val store = scanner.syncer!!.proofStore
                // Persist the lower-cased txid in the set of proven-zero remainders.
                synchronized(store) {
                    // Locking the store keeps the read, check and write of the set together for
                    // callers that lock the same store.
                    val proven = store.prefs.getStringSet("remainder_proven_txids_v2", emptySet<String>())
                        ?: emptySet<String>()
                    if (!proven.contains(transactionId.lowercase(Locale.ROOT))) {
                        // Writes a new set instead of changing the one returned by getStringSet,
                        // and commit saves it before returning.
                        store.prefs.edit()
                            .putStringSet(
                                "remainder_proven_txids_v2",
                                HashSet(proven) + transactionId.lowercase(Locale.ROOT),
                            )
                            .commit()
                    }
                }
                Log.i(
                    "AssetManager",
                    "remainder proven zero for " + transactionId.take(12) +
                        ": last output leaves the hold from the next start",
                )
                return Unit
            }
        }
    }
}
