package data

import app.wallet2.PriceData

/** The exchange rates the display screen's card shows: the price source's latest [PriceData]. */
typealias ExchangeRates = PriceData

/** The rate for a display currency's code: the price in that currency. */
fun ExchangeRates.rateFor(code: String): Double = priceFor(code)
