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

/**
 * A single Function3 serves six bodies chosen by kind. The two fields hold different types per
 * kind: a ChannelSelection for 0–1, a DisplayCurrency for 3, Booleans for 4, and for the last kind
 * ExchangeRates and a DisplayCurrency. Pairing a kind with the wrong contents throws
 * ClassCastException at the cast.
 */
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
        // Every kind outside 0–4 falls through to exchangeRateItem, so 5 and any larger value
        // behave the same. Only kind 0 reads p1.
        when (this.kind) {
            0 -> {
                dropdownBox(
                    scope = p1 as u0.x0_2,
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }

            1 -> {
                dropdownOptions(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }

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

            4 -> return RebuildLabelContent(selectedNetwork, isExpanded, kind)(p1, p2, p3)

            else -> {
                exchangeRateItem(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }
        }
    }

    // Read-only text field anchoring the dropdown, followed by the dropdown menu itself.
    private fun dropdownBox(
        scope: u0.x0_2,
        composer: y0.o_2,
        changed: Int,
    ) {
        var flags = changed
        // Runs only when neither bit 1 nor bit 2 (mask 6) is set. It then adds 4 or 2 from the
        // scope check, and bit 8 decides whether composer.f or composer.h makes that check.
        if ((flags and 6) == 0) {
            flags = flags or if (if ((flags and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and the branch needs exactly 18. For example, flags 22
        // gives 18 and takes it, while 19 does not.
        if ((flags and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            // Both this body and the option list (kind 1) cast selectedNetwork to
            // ChannelSelection.
            val label = (this.selectedNetwork.value as ChannelSelection).label
            val anchor = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f),
                scope.a,
            )
            val expandedState = scope.g
            val onExpandedChange = scope.h
            val isExposed = scope.b
            val anchorType = k1.p0_2(2, expandedState, onExpandedChange, isExposed)
            val pointerModifier = d1.w_2.a(K0.n_2.a, anchorType, u0.A0_2(anchorType, null))
            val fieldModifier = anchor.j(
                q1.l_2.a(
                    pointerModifier,
                    false,
                    f0.v0_2(isExposed, scope.c, scope.d, scope.e, anchorType, scope.f),
                ),
            )
            val colors = u0.W1_2.c(
                0L,
                0L,
                0L,
                AppColors.accent,
                (composer.k(u0.b0_2.a) as u0.Z_2).r,
                composer,
                2147477503,
            )
            // The callback is built only while the slot holds y0.l_2.a, then stored with e0, so
            // later passes reuse that one instance.
            var onValueChange = composer.L()
            if (onValueChange === y0.l_2.a) {
                onValueChange = ValueChangeCallback(11)
                composer.e0(onValueChange)
            }
            u0.d2_2.a(
                label, onValueChange as Function1<*, *>, fieldModifier, false, true, null, SettingsSingletons.fieldLabel,
                null, SettingsSingletons.fieldIcon,
                G0.g_2.b(455297712, StateContent(this.isExpanded, 2), composer), null, null, null, false, null, null,
                null, false, 0, 0, null, null, colors, composer, 907567152, 0, 0, 4193448,
            )
            val expanded = this.isExpanded.value as Boolean
            var onDismiss = composer.L()
            if (onDismiss === y0.l_2.a) {
                onDismiss = StateAction(this.isExpanded, 7)
                composer.e0(onDismiss)
            }
            // The menu body is a kind 1 instance sharing both states, so item clicks write to the
            // same selection and expanded flag. The last argument moves bits 1–3 of flags into
            // bits 4–6, for example flags 4 gives 6 or 32, which is 38.
            scope.a(
                expanded, onDismiss as Function0<*>, null, null, false, null, 0L, 0.0f, 0.0f, null,
                G0.g_2.b(-1165208137, SettingsScreenContent(this.selectedNetwork, this.isExpanded, 1), composer),
                composer, 48, 6 or ((flags shl 3) and 0x70),
            )
        }
    }

    // One menu item per selectable option, with a marker on the current one.
    private fun dropdownOptions(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // With an empty ChannelSelections.all, the menu has no items.
            for (option in ChannelSelections.all) {
                val text = G0.g_2.b(-1336672440, OptionContent(option, 4, this.selectedNetwork), composer)
                val optionChanged = composer.f(option)
                var onClick = composer.L()
                // The callback is also rebuilt when composer.f(option) returns true, so each
                // item's click stays tied to its own option.
                if (optionChanged || onClick === y0.l_2.a) {
                    onClick = OptionClickAction(option, this.selectedNetwork, this.isExpanded, 2)
                    composer.e0(onClick)
                }
                // The marker compares ids, not instances, so any option whose id equals the
                // selected one gets the check icon.
                u0.m_2.b(
                    text,
                    onClick as Function0<*>,
                    null,
                    null,
                    if (option.id == (this.selectedNetwork.value as ChannelSelection).id) SettingsSingletons.checkIcon else null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    492,
                )
            }
        }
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
