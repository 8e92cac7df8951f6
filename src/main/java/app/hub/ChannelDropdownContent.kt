/*
 * Draws the new thread's channel dropdown in two kinds. Kind 0 lays out the read-only field that
 * shows the selected ChannelSelection's label, then the menu anchored to it. Kind 1 lays out that
 * menu's items. Both kinds read the same selectedNetwork and isExpanded holders. Kind 0 passes
 * both holders into a SettingsScreenContent of kind 1 as the menu's content, and each item's
 * OptionClickAction receives them too. Each path checks its change flags first and skips its work
 * when those flags and composer.C() allow it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.hub
import y0.*
import u0.*
import K0.j

import actions.StateAction
import callbacks.ValueChangeCallback
import components.OptionClickAction
import components.OptionContent
import components.StateContent
import app.support.AppColors

/**
 * [SettingsScreenContent]'s kinds 0 and 1, the new thread's channel dropdown (selectedNetwork holds the
 * [ChannelSelection], isExpanded the menu's open flag), moved here from that class.
 */
class ChannelDropdownContent(
    val selectedNetwork: y0.W_2,
    val isExpanded: y0.W_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Any kind other than 0 or 1 draws nothing and returns Unit.
        when (this.kind) {
            0 -> {
                // Only kind 0 reads p1, and it must be a u0.x0_2. Kind 1 ignores p1.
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
        }
        return Unit
    }

    // Read-only text field anchoring the dropdown, followed by the dropdown menu itself.
    private fun dropdownBox(
        scope: u0.x0_2,
        composer: y0.o_2,
        changed: Int,
    ) {
        var flags = changed
        // When neither bit of 6 is set, the flags are derived from the scope: 4 if the composer
        // reports it changed, else 2. For example, changed = 16 with an unchanged scope gives 18.
        if ((flags and 6) == 0) {
            flags = flags or if (if ((flags and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2
        }
        // With flags 18, 18 and 0x13 is 18, so the whole field is skipped whenever composer.C() is
        // true.
        if ((flags and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            // The holder must hold a ChannelSelection; any other value fails this cast.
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
            // A ValueChangeCallback(11) is built and stored through composer.e0 only when
            // composer.L() returns y0.l_2.a. Later passes reuse the stored one.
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
            // The dismiss action StateAction(isExpanded, 7) is created once, in the same way as
            // the value callback.
            var onDismiss = composer.L()
            if (onDismiss === y0.l_2.a) {
                onDismiss = StateAction(this.isExpanded, 7)
                composer.e0(onDismiss)
            }
            // The last argument adds the shifted flags to 6. With flags 18, 18 shl 3 is 144, 144
            // and 0x70 is 16, so it passes 22.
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
        // With changed = 16, the result is 16, so the items are skipped while composer.C() is
        // true.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // Items follow the order of ChannelSelections.all, one per entry.
            for (option in ChannelSelections.all) {
                val text = G0.g_2.b(-1336672440, OptionContent(option, 4, this.selectedNetwork), composer)
                val optionChanged = composer.f(option)
                var onClick = composer.L()
                // The click action captures its option, so it is rebuilt whenever the composer
                // reports the option changed.
                if (optionChanged || onClick === y0.l_2.a) {
                    onClick = OptionClickAction(option, this.selectedNetwork, this.isExpanded, 2)
                    composer.e0(onClick)
                }
                // The check icon appears only on the item whose id equals the current selection's
                // id.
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
}
