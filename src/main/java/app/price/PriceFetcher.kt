package app.price

import app.wallet2.PriceData
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Reads DGB prices from a price source. The code names no source, so [primaryUrl] and
 * [fallbackUrl] are given by the builder (the primary from the preference [source] reads) ("" means none set). The body maps lower-case currency
 * codes to prices, with `usd_24h_change`; it may sit one object deep (`{"coin": {...}}`).
 */
class PriceFetcher(
    client: OkHttpClient,
    timeoutSeconds: Int,
    private val primaryUrl: String = "",
    private val fallbackUrl: String = "",
) {
    private val http = client.newBuilder().callTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).build()

    fun fetchPrimary(): PriceData = fetch(primaryUrl)

    fun fetchFallback(): PriceData = fetch(fallbackUrl)

    private fun fetch(url: String): PriceData {
        if (url.isEmpty()) throw IOException("no price source set")
        val body = http.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("price source returned HTTP ${resp.code}")
            resp.body?.string() ?: throw IOException("empty price response")
        }
        val root = JSONObject(body)
        val obj = if (root.has("usd")) root else root.getJSONObject(root.keys().next())
        val rates = obj.keys().asSequence().filter { '_' !in it }
            .associate { it.lowercase(Locale.US) to obj.getDouble(it) }
        return PriceData(
            priceUsd = obj.getDouble("usd"),
            change24h = obj.optDouble("usd_24h_change", 0.0),
            source = url.toHttpSource(),
            updatedAt = System.currentTimeMillis(),
            pricePhp = rates["php"] ?: 0.0,
            rates = rates,
        )
    }

    private fun String.toHttpSource(): String = substringAfter("://").substringBefore('/')

    companion object {
        /** The price source the user set: preference `price_source_url` in dgb_settings ("" means none). */
        fun source(context: android.content.Context): String =
            context.getSharedPreferences("dgb_settings", android.content.Context.MODE_PRIVATE).getString("price_source_url", "") ?: ""
    }
}
