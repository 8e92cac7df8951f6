/*
 * Collects transaction ids and heights for the wallet's addresses by posting each address group to
 * the node's address-history endpoint, one blocking request per group in order. Results from all
 * groups are joined in order, and duplicates across groups are kept. A single failed group makes
 * the whole fetch return null, so callers never get a partial history.
 */
package app.node

import android.util.Log
import app.icons.redactUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal class AddressHistoryFetcher(
    private val groups: List<List<String>>,
    private val client: DgbNodeClient,
) {

    suspend fun fetch(): List<AddressTx>? {
        // With no groups there is nothing to ask, so this is an empty success, not a failure.
        if (groups.isEmpty()) return emptyList()
        val collected = mutableListOf<AddressTx>()
        for (group in groups.filterNotNull()) {
            val body =
                JSONObject()
                    .apply {
                        put("addresses", JSONArray(group))
                    }
            val url = "${client.baseUrl}/rpc/address-history"
            val request =
                Request.Builder()
                    .url(url)
                    .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
            // A non-2xx status, a missing body, a JSON parse error or a network exception all end
            // as null, which drops everything gathered so far. The URL is redacted before logging,
            // and use closes the reply.
            val response =
                try {
                    client.httpClientFor(url).newCall(request).execute().use { reply ->
                        if (!reply.isSuccessful) {
                            Log.w("DgbNodeClient", "POST ${redactUrl(url)} returned HTTP ${reply.code}")
                            null
                        } else {
                            reply.body?.string()?.let { JSONObject(it) }
                        }
                    }
                } catch (e: Throwable) {
                    Log.w(
                        "DgbNodeClient",
                        "POST ${redactUrl(url)} threw ${e.javaClass.simpleName}: ${e.message}",
                    )
                    null
                } ?: return null
            // A missing "height" becomes 0. An entry that is not an object, or whose txid is
            // blank, is dropped.
            val txs =
                response.optJSONArray("transactions")?.let { a ->
                    List(a.length()) { i ->
                        val o = a.optJSONObject(i) ?: return@List null
                        val txid = o.optString("txid", "")
                        if (txid.isBlank()) null else AddressTx(txid, o.optLong("height", 0L))
                    }.filterNotNull()
                } ?: emptyList()
            collected.addAll(txs)
        }
        return collected
    }

}
