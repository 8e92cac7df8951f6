package app.selnobex.asset

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The indexer that serves raw transactions (`/tx/raw/{txid}` → `{hex}`) at [baseUrl], a setting read on each request ("" = none set). */
class TxClient(
    val client: OkHttpClient,
    private val setting: () -> String,
) : AssetSource {
    constructor(client: OkHttpClient, baseUrl: String = "") : this(client, { baseUrl })

    val baseUrl: String get() = setting()

    override suspend fun fetchAsset(assetId: String): AssetDataResponse? = null

    override suspend fun getRawTransaction(txid: String): ByteArray? =
        if (baseUrl.isEmpty()) null else RawTxFetch(this, txid)() as ByteArray?

    override fun describe(): String = "TxClient($baseUrl)"

    companion object {
        /** GET [url] as a JSON object; null on any failure or a non-2xx answer. */
        fun fetchJson(client: TxClient, url: String): JSONObject? = try {
            client.client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                val body = resp.body?.string()
                if (!resp.isSuccessful || body.isNullOrEmpty()) null else JSONObject(body)
            }
        } catch (e: Exception) {
            Log.w("MultiAssetClient", "GET ${client.describe()} threw ${e.javaClass.simpleName}")
            null
        }

        /** The bytes of a raw transaction given as hex; throws on malformed hex. */
        fun parseRawTx(client: TxClient, hex: String): ByteArray = hexToBytes(hex)

        fun hexToBytes(hex: String): ByteArray {
            require(hex.isNotEmpty() && hex.length % 2 == 0) { "bad hex length" }
            return ByteArray(hex.length / 2) { i -> hex.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
        }
    }
}
