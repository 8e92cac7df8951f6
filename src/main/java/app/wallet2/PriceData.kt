package app.wallet2

import java.util.Locale

/** Price data with per-currency rates */
data class PriceData(
  val priceUsd: Double,
  val change24h: Double,
  val source: String,
  val updatedAt: Long,
  val pricePhp: Double,
  val rates: Map<String, Double>
) {
  /** Price in the given currency code; `0.0` when no positive rate is known */
  fun priceFor(code: String): Double {
    // Keys are trimmed and lower-cased, so " USD" finds the "usd" rate.
    val key = code.trim().lowercase(Locale.US)
    // A zero or negative rate falls back to the fixed fields.
    rates[key]?.takeIf { it > 0.0 }?.let { return it }
    return when (key) {
      "usd" -> priceUsd
      "php" -> pricePhp
      else -> 0.0
    }
  }
}
