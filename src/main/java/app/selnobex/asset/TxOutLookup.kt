/*
 * Looks up one transaction output by id and index with a blocking HTTP call and maps the reply to
 * a result. A 404 gives Spent only when its JSON body holds unspent equal to false. Other 2xx
 * bodies go to parseTxOut. Every other status, empty body or thrown error gives Empty.
 */
package app.selnobex.asset

import android.util.Log
import app.wallet.asset.SearchResult
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import org.json.JSONObject

class TxOutLookup(
    private val client: ApiClient,
    private val txId: String,
    private val outputIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Yields the parseTxOut result, SearchResult.Spent, or SearchResult.Empty.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any failure while requesting or reading the response is logged and reported as unavailable.
        return try {
            // The id is lowercased, so the request path does not depend on the case the caller
            // passes.
            val req = Request.Builder()
                .url("${client.baseUrl}/digiassets/txout/${txId.lowercase()}/$outputIndex")
                .method("GET", null)
                .build()
            // execute() blocks the calling thread until the reply arrives.
            val response = client.txClient.newCall(req).execute()

            // use closes the response on every branch after the body is read.
            response.use { r ->
                when {
                    // 404 and a body with unspent=false means it's a known-spent output.
                    r.code == 404 -> {
                        val body = r.body?.string()
                        if (body.isNullOrBlank())
                            SearchResult.Empty
                        else {
                            val spentKnown = runCatching {
                                val json = JSONObject(body)
                                // opt returns a Boolean only for a JSON boolean, so a string
                                // "false" does not count as spent.
                                json.has("unspent") && json.opt("unspent") == false
                            }.getOrDefault(false)
                            if (spentKnown) SearchResult.Spent else SearchResult.Empty
                        }
                    }

                    r.isSuccessful -> {
                        val body = r.body?.string()
                        if (body.isNullOrEmpty())
                            SearchResult.Empty
                        else
                            parseTxOut(JSONObject(body), txId, outputIndex)
                    }

                    else -> SearchResult.Empty
                }
            }
        } catch (e: Throwable) {
            // Only the first 12 characters of the id are logged.
            Log.w("SelnoBexAssetClient", "txout ${txId.take(12)}:$outputIndex threw ${e.javaClass.simpleName}")
            SearchResult.Empty
        }
    }
}
