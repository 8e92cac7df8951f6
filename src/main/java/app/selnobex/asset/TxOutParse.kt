package app.selnobex.asset

import app.wallet.asset.FoundResult
import app.wallet.asset.SearchResult
import org.json.JSONObject

/** An indexer's txout answer: `unspent` false = spent, else its `assets` as (assetId, amount) entries. */
fun parseTxOut(json: JSONObject, txId: String, outputIndex: Int): SearchResult {
    if (json.has("unspent") && json.opt("unspent") == false) return SearchResult.Spent
    val assets = json.optJSONArray("assets") ?: return SearchResult.Empty
    val entries = ArrayList<Pair<String, Long>>()
    for (i in 0 until assets.length()) {
        val a = assets.optJSONObject(i) ?: continue
        entries.add(a.optString("assetId") to a.optLong("amount"))
    }
    return FoundResult(entries)
}
