package app.selnobex.asset

import android.util.Log
import app.wallet.asset.CollectorDelegate
import app.wallet.asset.SpentTxOut
import org.json.JSONObject
import parsing.Obstacle

class TxOutLookup(
    private val client: ApiClient,
    private val txId: String,
    private val outputIndex: Int,
) {

    /**
     * Yields the parseTxOut result, SpentTxOut.a, or CollectorDelegate.a.
     */
    suspend operator fun invoke(): Any? {
        // Any failure while requesting or reading the response is logged and reported as unavailable.
        return try {
            // The id is lowercased in the URL, while the log keeps its given case.
            val req = E.e_2(3)
                .M("${client.baseUrl}/digiassets/txout/${txId.lowercase()}/$outputIndex")
                .B("GET", null)
                .j()
            val response = client.txClient.b(req).f()

            response.use { r ->
                when {
                    // 404 and a body with unspent=false means it's a known-spent output.
                    app.fingerprint.U == 404 -> {
                        val body = app.fingerprint.X?.t()
                        if (body.isNullOrBlank())
                            CollectorDelegate.a
                        else {
                            // Invalid JSON, a missing field or a non-boolean value counts as not
                            // known spent.
                            val spentKnown = runCatching {
                                val json = JSONObject(body)
                                json.has("unspent") && json.opt("unspent") == false
                            }.getOrDefault(false)
                            if (spentKnown) SpentTxOut.a else CollectorDelegate.a
                        }
                    }

                    r.e() -> {
                        val body = app.fingerprint.X?.t()
                        // An empty success body is reported as unavailable instead of being
                        // parsed.
                        if (body.isNullOrEmpty())
                            CollectorDelegate.a
                        else
                            Obstacle.parseTxOut(JSONObject(body), txId, outputIndex)
                    }

                    else -> CollectorDelegate.a
                }
            }
        } catch (e: Throwable) {
            // Only the first 12 id characters and the exception type are logged.
            Log.w("SelnoBexAssetClient", "txout ${txId.take(12)}:$outputIndex threw ${e.javaClass.simpleName}")
            CollectorDelegate.a
        }
    }
}
