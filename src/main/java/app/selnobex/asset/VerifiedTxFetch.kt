package app.selnobex.asset

import android.util.Log

/**
 * Fetches [txId] from [endpoint] and returns the bytes only if the id computed from them matches
 * [expectedId]. On a mismatch, or when no id can be computed, the endpoint is logged and `null` is
 * returned so the caller moves on to the next endpoint.
 */
suspend fun AssetSource.verifiedTxFetch(txId: String, endpoint: EndpointSpec, expectedId: String): ByteArray? {
    val bytes = endpoint.getRawTransaction(txId) ?: return null
    val computed = computeId(bytes)
    // Only the computed id is lowercased, so expectedId must already be lowercase to match.
    val got = computed?.lowercase()
    // A null id never equals expectedId, so bytes with no computable id are rejected.
    return if (got == expectedId) {
        bytes
    } else {
        Log.w("MultiAssetClient", "getRawTransaction: ${endpoint.describe()} answered $txId " +
            "with bytes whose id is ${computed ?: "not computable"}; trying the next endpoint")
        null
    }
}
