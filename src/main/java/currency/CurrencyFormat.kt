package currency

import io.calmetia.ui.wallet.WalletViewModel
import java.util.Currency
import java.util.Locale

/** The display currency's symbol, as the wallet tab's fiat line writes it: ISO 4217's (US locale), else the code. */
object CurrencyFormat {
    fun symbol(currency: WalletViewModel.DisplayCurrency): String {
        val code = currency.code.uppercase(Locale.US)
        return runCatching { Currency.getInstance(code).getSymbol(Locale.US) }.getOrDefault(code)
    }
}
