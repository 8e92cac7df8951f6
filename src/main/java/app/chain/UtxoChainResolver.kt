package app.chain

import app.chain.Outcome
import java.security.MessageDigest

/**
 * Checks each utxo of a profile against the raw parent transaction supplied with it: the parent
 * has to hash to the utxo's txid and hold an output at its vout with the reported value and
 * script.
 */
internal class UtxoChainResolver(
    private val inputsDecoder: (ByteArray) -> List<ParentOutput>,
    private val fallbackSource: (ByteArray) -> List<ParentOutput>,
) {
    /**
     * Each parent is looked up once per txid, case-insensitively, however many of its outputs
     * the profile holds. A utxo whose parent is missing, unreadable or not hashable is listed as
     * skipped; the first contradiction ends the check.
     */
    fun resolve(profile: ProfileResult): Outcome {
        // Outcomes are cached per lowercased parent txid, so a parent shared by several utxos is
        // decoded and hashed once, and an Unresolved or OtherParent result is reused for all of
        // them.
        val confirmations = mutableMapOf<String, OutputLookup.Outcome>()
        val resolved = mutableMapOf<String, ParentOutput>()
        val skipped = mutableListOf<String>() // utxos whose parent could not be resolved, first occurrence order

        for (utxo in profile.utxos) {
            val parentTxid = utxo.txid
            val vout = utxo.vout
            val reported = utxo.amountSatoshi
            val utxoKey = "$parentTxid:$vout"

            // The exact key is tried first; only on a miss are all rawTxs scanned
            // case-insensitively.
            val outcome = confirmations.getOrPut(parentTxid.lowercase()) {
                val source = profile.rawTxs[parentTxid]
                    ?: profile.rawTxs.entries.firstOrNull { it.key.equals(parentTxid, ignoreCase = true) }?.value
                    ?: return@getOrPut OutputLookup.Outcome.Unresolved

                val hex = source.hex
                // Odd-length hex cannot split into whole bytes, e.g. "0a1" has 3 digits.
                if (hex.isEmpty() || hex.length % 2 != 0) return@getOrPut OutputLookup.Outcome.Unresolved
                val rawBytes = ByteArray(hex.length / 2)
                for (i in rawBytes.indices) {
                    val hi = hex[i * 2].digitToIntOrNull(16) ?: return@getOrPut OutputLookup.Outcome.Unresolved
                    val lo = hex[i * 2 + 1].digitToIntOrNull(16) ?: return@getOrPut OutputLookup.Outcome.Unresolved
                    // For "af": hi 10, lo 15, giving 0xaf (175), stored as the signed byte -81.
                    rawBytes[i] = ((hi shl 4) or lo).toByte()
                }

                // Bytes that hash to another txid are not this utxo's parent.
                val derived = derivedTxid(rawBytes) ?: return@getOrPut OutputLookup.Outcome.Unresolved
                if (!derived.equals(parentTxid, ignoreCase = true)) {
                    return@getOrPut OutputLookup.Outcome.OtherParent(derived)
                }

                // An unparseable parent is unresolvable too, not a thrown exception.
                val decoded = runCatching { inputsDecoder(rawBytes) }.getOrNull()
                    ?: return@getOrPut OutputLookup.Outcome.Unresolved
                OutputLookup.Outcome.Parent(decoded)
            }

            val outputs = when (outcome) {
                OutputLookup.Outcome.Unresolved -> {
                    // The same txid:vout can occur twice in profile.utxos; it is listed once.
                    if (utxoKey !in skipped) skipped.add(utxoKey)
                    continue
                }
                is OutputLookup.Outcome.OtherParent -> return Contradicted(
                    utxoKey,
                    "the parent supplied for $utxoKey is ${outcome.actualTxid}",
                )
                is OutputLookup.Outcome.Parent -> outcome.outputs
            }

            // A resolved parent lacking the vout is a contradiction, not a skip.
            val vec = outputs.firstOrNull { it.vout == vout }
                ?: return Contradicted(
                    utxoKey,
                    "its parent has no output $vout",
                )

            // The value the parent states has to be the one reported for the utxo.
            val parentValue = vec.amountSat
            if (parentValue != reported) {
                return Contradicted(
                    utxoKey,
                    "reported $reported sat, its parent states $parentValue",
                )
            }

            // A reported script is checked against the parent's; a utxo without one takes the parent's.
            val actualScript = vec.scriptPubKey
            val claimedScript = utxo.scriptPubKeyHex
            // Scripts compare case-insensitively; a null reported script passes unchecked.
            if (claimedScript != null && !claimedScript.equals(actualScript, ignoreCase = true)) {
                return Contradicted(
                    utxoKey,
                    "the reported script is not the one its parent states",
                )
            }

            // Scripts are stored lowercased. A repeated utxoKey overwrites its earlier entry.
            resolved[utxoKey] = ParentOutput(
                parentValue,
                vec.vout,
                actualScript.lowercase(),
            )
        }

        // Reached only with no contradiction; skipped utxos are absent from utxoValues.
        return Confirmed(utxoValues = resolved, skipped = skipped)
    }

    /** The txid the bytes hash to, or null when deriving it throws. */
    private fun derivedTxid(rawBytes: ByteArray): String? =
        runCatching { txidOf(rawBytes) }.getOrNull()

    /**
     * Each call takes a new MessageDigest, and digest() resets it, so one instance serves both
     * rounds.
     */
    companion object {
        /** A transaction's txid: the double SHA-256 of its bytes, byte-reversed, in hex. */
        private val txidOf: (ByteArray) -> String = { rawBytes ->
            val sha256 = MessageDigest.getInstance("SHA-256")
            sha256.digest(sha256.digest(rawBytes)).reversedArray().joinToString("") { "%02x".format(it) }
        }
    }
}
