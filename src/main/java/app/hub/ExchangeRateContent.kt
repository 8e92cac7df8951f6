package app.hub
import y0.*

import data.ExchangeRates
import data.rateFor
import io.calmetia.ui.wallet.ExchangeRateCards
import io.calmetia.ui.wallet.WalletViewModel

/**
 * [SettingsScreenContent]'s last kind (5 and any larger), the exchange-rate card (selectedNetwork holds the nullable
 * ExchangeRates, isExpanded the DisplayCurrency), moved here from that class.
 */
class ExchangeRateContent(
    val selectedNetwork: y0.W_2,
    val isExpanded: y0.W_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (this.kind) {
            else -> {
                exchangeRateItem(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }
        }
        return Unit
    }

    private fun exchangeRateItem(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // For this kind the names are swapped in meaning: selectedNetwork holds nullable
            // ExchangeRates and isExpanded holds the DisplayCurrency.
            val rates = this.selectedNetwork.value as ExchangeRates?
            if (rates == null) {
                // Each branch calls U with its own key, and both reach the single p(false) below.
                // A return inside either branch would skip that call.
                composer.U(2013579604)
            } else {
                composer.U(2013579605)
                val code = (this.isExpanded.value as WalletViewModel.DisplayCurrency).code
                // The rate is looked up with the same code the card displays.
                val rate = rates.rateFor((this.isExpanded.value as WalletViewModel.DisplayCurrency).code)
                val fillWidth = androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f)
                // The same 16 goes to the card modifier and to the spacer below, so changing it
                // changes both.
                val padding = 16f
                val padded = androidx.compose.foundation.layout.a_2.j(fillWidth, padding, 0.0f, 2)
                ExchangeRateCards.ExchangeRateCard(code, rate, rates.source, rates.updatedAt, padded, composer, 24576)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(K0.n_2.a, padding), composer)
            }
            composer.p(false)
        }
    }
}
