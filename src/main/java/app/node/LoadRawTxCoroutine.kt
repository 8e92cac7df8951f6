/*
 * Fetches a raw transaction through the scanner's node client on the IO dispatcher and returns it
 * untyped.
 */
package app.node

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadRawTxCoroutine(scanner: WalletScanner, txid: String): Any? {
    val client = scanner.nodeClient
    return withContext(Dispatchers.IO) { client.fetchRawTx(txid) }
}
