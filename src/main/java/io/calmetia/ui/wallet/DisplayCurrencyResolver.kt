package io.calmetia.ui.wallet

/** Resolve persisted/fetched currency ids to a supported [WalletViewModel.DisplayCurrency] (nullable on miss). */
object DisplayCurrencyResolver {

    /**
     * Matches the enum name or its code, ignoring case and surrounding spaces; " usd " resolves to
     * USD, while blank or unknown input gives null.
     */
    fun parseDisplayCurrency(raw: String?): WalletViewModel.DisplayCurrency? {
        val code = raw?.trim().orEmpty()
        if (code.isEmpty()) return null
        val upper = code.uppercase(java.util.Locale.US)
        return WalletViewModel.DisplayCurrency.entries.find { currency ->
            currency.name == upper || currency.code.uppercase(java.util.Locale.US) == upper
        }
    }
}
