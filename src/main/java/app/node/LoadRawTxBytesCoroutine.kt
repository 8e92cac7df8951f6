/*
 * Fetches a transaction through the scanner's node client on the IO dispatcher and decodes its hex
 * into bytes.
 */
package app.node

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadRawTxBytesCoroutine(
    scanner: WalletScanner,
    txid: String,
): ByteArray? {
    val client = scanner.nodeClient
    val entry: RawTxEntry? = withContext(Dispatchers.IO) { client.fetchTransaction(txid, 0L) }
    return if (entry != null) {
        // Hex that cannot be decoded yields null, the same result as a missing transaction.
        runCatching { scanner.hexToBytes(entry.hex) }.getOrNull()
    } else {
        null
    }
}
