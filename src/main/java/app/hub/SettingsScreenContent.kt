/*
 * Forwards a three-argument composable call to one of four content classes, chosen by kind, and
 * returns that call's result.
 */
package app.hub
import y0.*
import u0.*

import actions.StateAction
import callbacks.ValueChangeCallback
import components.OptionClickAction
import components.OptionContent
import components.StateContent
import currency.CurrencyFormat
import data.ExchangeRates
import io.calmetia.ui.wallet.ExchangeRateCards
import io.calmetia.ui.wallet.WalletViewModel
import settings.SettingsComponents
import app.support.AppColors

class SettingsScreenContent(
    val selectedNetwork: y0.W_2,
    val isExpanded: y0.W_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Each case builds a fresh instance with the same two states and the unchanged kind, so
        // the target class sees kind 0 or 1, 2 or 3, 4, or any other value.
        when (this.kind) {
            0, 1 -> return ChannelDropdownContent(selectedNetwork, isExpanded, kind)(p1, p2, p3)

            2, 3 -> return CurrencyCategoryContent(selectedNetwork, isExpanded, kind)(p1, p2, p3)

            4 -> return RebuildLabelContent(selectedNetwork, isExpanded, kind)(p1, p2, p3)

            else -> return ExchangeRateContent(selectedNetwork, isExpanded, kind)(p1, p2, p3)
        }
    }
}
