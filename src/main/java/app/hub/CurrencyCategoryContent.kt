package app.hub
import y0.*

import currency.CurrencyFormat
import io.calmetia.ui.wallet.WalletViewModel
import settings.SettingsComponents
import actions.StateAction

/**
 * [SettingsScreenContent]'s kinds 2 and 3, the display screen's currency category and row (selectedNetwork holds the
 * DisplayCurrency, isExpanded the currency sheet's open flag), moved here from that class.
 */
class CurrencyCategoryContent(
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
            2 -> {
                currencyCategory(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }

            3 -> {
                currencyItem(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }
        }
        return Unit
    }

    private fun currencyCategory(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // The category body is a kind 3 instance over the same two states.
            SettingsComponents.SettingsCategory(
                S6.l_2.Z(2131820890, composer),
                G0.g_2.b(-640800192, SettingsScreenContent(this.selectedNetwork, this.isExpanded, 3), composer),
                composer,
                48,
            )
        }
    }

    private fun currencyItem(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // Icon is built once and cached.
            var icon = s0.b_2.a
            // s0.b_2.a is shared by every call. The path is built only while it is null and is
            // then reused.
            if (icon == null) {
                val builder = X0.e_2("Filled.AttachMoney", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = R0.S_2(R0.t_2.b)
                val path = b5.a_2.c(11.8f, 10.9f)
                path.g(-2.27f, -0.59f, -3.0f, -1.2f, -3.0f, -2.15f)
                path.g(0.0f, -1.09f, 1.01f, -1.85f, 2.7f, -1.85f)
                path.g(1.78f, 0.0f, 2.44f, 0.85f, 2.5f, 2.1f)
                path.j(2.21f)
                path.g(-0.07f, -1.72f, -1.12f, -3.3f, -3.21f, -3.81f)
                path.r(3.0f)
                path.j(-3.0f)
                path.s(2.16f)
                path.g(-1.94f, 0.42f, -3.5f, 1.68f, -3.5f, 3.61f)
                path.g(0.0f, 2.31f, 1.91f, 3.46f, 4.7f, 4.13f)
                path.g(2.5f, 0.6f, 3.0f, 1.48f, 3.0f, 2.41f)
                path.g(0.0f, 0.69f, -0.49f, 1.79f, -2.7f, 1.79f)
                path.g(-2.06f, 0.0f, -2.87f, -0.92f, -2.98f, -2.1f)
                path.j(-2.2f)
                path.g(0.12f, 2.19f, 1.76f, 3.42f, 3.68f, 3.83f)
                path.r(21.0f)
                path.j(3.0f)
                path.s(-2.15f)
                path.g(1.95f, -0.37f, 3.5f, -1.5f, 3.5f, -3.55f)
                path.g(0.0f, -2.84f, -2.43f, -3.81f, -4.7f, -4.4f)
                path.d()
                X0.e_2.a(builder, path.s, 0, fill)
                icon = builder.b()
                s0.b_2.a = icon
            }
            val tint = R0.K_2.d(4283215696L)
            val title = S6.l_2.Z(2131820896, composer)
            // Here selectedNetwork holds a DisplayCurrency, whose name and symbol are the two
            // format arguments, in that order.
            val subtitle = S6.l_2.a0(
                2131820892,
                arrayOf<Any?>(
                    (this.selectedNetwork.value as WalletViewModel.DisplayCurrency).name,
                    CurrencyFormat.symbol(this.selectedNetwork.value as WalletViewModel.DisplayCurrency),
                ),
                composer,
            )
            var onClick = composer.L()
            if (onClick === y0.l_2.a) {
                onClick = StateAction(this.isExpanded, 19)
                composer.e0(onClick)
            }
            SettingsComponents.SettingsItem(icon, tint, title, subtitle, onClick as Function0<*>, 0L, null, composer, 24624, 96)
        }
    }
}
