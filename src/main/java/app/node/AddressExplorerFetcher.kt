/*
 * Looks up one address on the node's explorer endpoint and turns a reply of type "dd_address" into
 * a DigiDollarHoldingResult; any other reply gives null.
 */
package app.node

internal class AddressExplorerFetcher(
    private val client: DgbNodeClient,
    private val address: String,
) {

    suspend fun fetch(): DigiDollarHoldingResult? {
        val json = client.getJson("${client.baseUrl}/explorer/address/$address") ?: return null
        if (json.optString("type") != "dd_address") return null
        val result = json.optJSONObject("result") ?: return null
        // Entries that are not objects, or whose txid is missing or empty, are dropped; a missing
        // array gives an empty list.
        val txs =
            result.optJSONArray("transactions")?.let { arr ->
                List(arr.length()) { i -> arr.optJSONObject(i)?.optString("txid")?.takeIf(String::isNotEmpty) }
                    .filterNotNull()
            } ?: emptyList()
        return DigiDollarHoldingResult(
            result.optLong("dd_balance_cents", 0L),
            result.optInt("unspent_count", 0),
            ArrayList(txs),
        )
    }
}
