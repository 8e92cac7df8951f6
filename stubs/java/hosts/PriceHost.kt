// Stand-in price source: keeps the DGB price per currency code (its state, set by the start command through the
// system property `calmetia.prices`, such as "usd=0.0123,eur=0.0114,usd_24h_change=2.5", or by tests) and serves it
// as app.price.PriceFetcher reads it: {"digibyte":{"usd":0.0123,...}}. With no USD price it answers 503, as a
// failing source does. The program reads the source's address from the preference `price_source_url`.
package hosts

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

object PriceHost {
    private val prices = ConcurrentHashMap<String, Double>()

    val server: LocalServer
        get() = StandIns.server("price") {
            LocalServer().route("GET", "/api/price") {
                if (prices["usd"] == null) LocalServer.text(503, "no price")
                else LocalServer.json(prices.entries.joinToString(",", "{\"digibyte\":{", "}}") { "\"${it.key}\":${it.value}" })
            }
        }

    fun set(code: String, price: Double) { prices[code.lowercase()] = price }

    fun clear() = prices.clear()

    fun start(context: Context) {
        System.getProperty("calmetia.prices")?.split(',')?.filter { '=' in it }
            ?.forEach { set(it.substringBefore('=').trim(), it.substringAfter('=').trim().toDouble()) }
        context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit()
            .putString("price_source_url", server.url + "/api/price").commit()
    }
}
