/*
 * Fetches a transaction's raw JSON by id and parses its hex field through TxClient.
 */
package app.selnobex.asset

class RawTxFetch(private val client: TxClient, private val txId: String) {
    suspend operator fun invoke(): Any? {
        val json = TxClient.fetchJson(client, "${client.baseUrl}/tx/raw/$txId") ?: return null
        val hex = json.optString("hex")
        // A missing or empty hex field gives null.
        if (hex.length <= 0) return null
        // Parse errors also become null.
        return runCatching { TxClient.parseRawTx(client, hex) }.getOrNull()
    }
}
