package app.selnobex.asset

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * An asset indexer's HTTP API at [baseUrl] (txout state, asset records, raw transactions). The code
 * names no host: [baseUrl] is a setting, read on each request, "" meaning none set. [slot] tells the two instances apart.
 */
class ApiClient(
    val txClient: OkHttpClient,
    val slot: Int,
    private val setting: () -> String,
) : AssetSource {
    constructor(txClient: OkHttpClient, slot: Int, baseUrl: String = "") : this(txClient, slot, { baseUrl })

    val baseUrl: String get() = setting()

    /** GET [url] as a JSON object; null on any failure or a non-2xx answer. */
    fun getJson(url: String): JSONObject? = try {
        txClient.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            val body = resp.body?.string()
            if (!resp.isSuccessful || body.isNullOrEmpty()) null else JSONObject(body)
        }
    } catch (e: Exception) {
        Log.w("SelnoBexAssetClient", "GET ${describe()} threw ${e.javaClass.simpleName}")
        null
    }

    override suspend fun fetchAsset(assetId: String): AssetDataResponse? {
        if (baseUrl.isEmpty()) return null
        val json = getJson("$baseUrl/digiassets/asset/$assetId") ?: return null
        return parseAssetData(json, assetId)
    }

    override suspend fun getRawTransaction(txid: String): ByteArray? {
        if (baseUrl.isEmpty()) return null
        val hex = getJson("$baseUrl/tx/raw/$txid")?.optString("hex").orEmpty()
        return runCatching { TxClient.hexToBytes(hex) }.getOrNull()
    }

    override fun describe(): String = "ApiClient#$slot($baseUrl)"

    companion object {
        /** An indexer's asset record; the id defaults to the one asked for. */
        fun parseAssetData(json: JSONObject, assetId: String): AssetDataResponse = AssetDataResponse(
            assetId = json.optString("assetId").ifEmpty { assetId },
            cid = if (json.isNull("cid")) null else json.optString("cid").ifEmpty { null },
            issuer = if (json.isNull("issuer")) null else json.optString("issuer").ifEmpty { null },
            count = json.optLong("count"),
            decimals = json.optInt("decimals"),
            ipfs = json.optJSONObject("ipfs")?.toMap(),
            rules = json.optJSONObject("rules")?.toMap(),
        )

        private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { opt(it) }
    }
}
