/*
 * Sends each address group as a JSON body of the form {"addresses": [...]} in a synchronous POST
 * to the node, then parses the reply with parseReconcileResult. Groups are processed one at a
 * time, and each group's results are folded into shared accumulators declared before the loop.
 */
package app.node

import android.util.Log
import app.icons.redactUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetch the wallet's UTXOs and transaction history via the node's
 * /wallet/reconcile endpoint, one POST per address group. The results are
 * merged (UTXOs concatenated, RawTxs key-merged, chainHeight max) so the
 * call site sees one ReconcileResult.
 *
 * Returns null on any error.
 */
suspend fun DgbNodeClient.reconcileWallets(addressGroups: List<List<String>>): ReconcileResult? {
    // An empty group list skips all network calls and returns an empty result with height 0, not
    // null.
    if (addressGroups.isEmpty()) {
        return ReconcileResult(emptyList(), emptyMap(), 0L)
    }
    val allUtxos = ArrayList<UtxoInfo>()
    // A txid returned by more than one group keeps its first position in the map, but its value
    // comes from the later group.
    val allRawTxs = LinkedHashMap<String, RawTxEntry>()
    // For example, group heights 812 and 815 give 815.
    var maxChainHeight = 0L
    for (chunk in addressGroups) {
        val url = "${baseUrl()}/wallet/reconcile"
        val body = JSONObject().apply { put("addresses", JSONArray(chunk)) }
        val req = Request.Builder()
            .url(url)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // If any group fails, the whole call returns null and drops groups already merged.
        try {
            clientFor(url).newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) {
                    Log.w("DgbNodeClient", "reconcile ${redactUrl(url)} returned HTTP ${resp.code} ${resp.message}")
                    return null
                }
                val text = resp.body?.string()
                if (text == null) {
                    Log.w("DgbNodeClient", "reconcile ${redactUrl(url)} empty body")
                    return null
                }
                val parsed = parseReconcileResult(text) ?: return null
                allUtxos.addAll(parsed.utxos)
                allRawTxs.putAll(parsed.rawTxs)
                if (parsed.chainHeight > maxChainHeight) maxChainHeight = parsed.chainHeight
            }
        } catch (t: Throwable) {
            Log.w("DgbNodeClient", "reconcile ${redactUrl(url)} threw ${t.javaClass.simpleName}: ${t.message}", t)
            return null
        }
    }
    return ReconcileResult(allUtxos, allRawTxs, maxChainHeight)
}
