package app.node

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The node's HTTP API ([baseUrl]: explorer, address history, reconcile); the code names no default, so "" means none set. */
class DgbNodeClient(
    private val http: OkHttpClient,
    private val context: Context,
) {
    /** The endpoint the own-node settings store ("node_http_url" in dgb_settings), without a trailing slash. */
    val baseUrl: String
        get() = context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).getString("node_http_url", "").orEmpty().trimEnd('/')

    fun baseUrl(): String = baseUrl

    /** Stores [url] as the endpoint (the own-node settings' endpoint card); "" clears it. */
    fun saveBaseUrl(url: String) {
        context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit().putString("node_http_url", url.trim()).apply()
    }

    /** The shared client; node requests take no other route. */
    fun httpClientFor(url: String): OkHttpClient = http

    fun clientFor(url: String): OkHttpClient = httpClientFor(url)

    /** GET [url] as a JSON object; null on any failure. */
    fun getJson(url: String): JSONObject? = try {
        http.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) {
                Log.w("DgbNodeClient", "GET $url returned HTTP ${resp.code}")
                null
            } else {
                resp.body?.string()?.let { JSONObject(it) }
            }
        }
    } catch (e: Exception) {
        Log.w("DgbNodeClient", "GET $url threw ${e.javaClass.simpleName}: ${e.message}")
        null
    }

    fun fetchJson(url: String): JSONObject? = getJson(url)

    /** The raw transaction [txid] from /explorer/tx, or null. */
    operator fun invoke(txid: String): ByteArray? {
        val hex = getJson("$baseUrl/explorer/tx/$txid")?.optString("hex", "")
        if (hex.isNullOrEmpty() || hex.length % 2 != 0) return null
        return ByteArray(hex.length / 2) { i -> hex.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }
}

/** RawTransactionReader's name for the node client. */
typealias FetchRawTx = DgbNodeClient
