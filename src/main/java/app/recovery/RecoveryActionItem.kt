/*
 * Draws one full-width action button, then, when count is positive, a tinted notice row with an
 * icon and text that includes count, and finally a small spacer. Whether the button is enabled is
 * derived from enabled, validState.value, input and expectedFlag. Clicks go to a
 * RecoveryActionClick that captures enabled, input, onChange, onClick and validState. That object
 * is stored with composer.e0 and taken back from composer.L() on later passes. It is rebuilt only
 * when one of its captured values tests true or nothing usable was stored.
 */
package app.recovery
import y0.*
import u0.*

import f0.m0_2
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.g1
import y0.W_2

@Suppress("UNCHECKED_CAST")
class RecoveryActionItem(
    val enabled: Boolean,
    val input: String,
    val expectedFlag: Boolean?,
    val onChange: (String) -> Unit,
    val onClick: () -> Unit,
    val count: Int,
    val validState: W_2<Boolean>,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as y0.o_2
        val changed = rawChanged as Int
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val enabled = this.enabled
            val input = this.input
            val validState = this.validState
            // With the check active, the button needs a non-empty input that is confirmed
            val buttonEnabled: Boolean
            // Examples: enabled=true, validState.value=true, input "abc", expectedFlag=true gives
            // an enabled button. The same values with input "" or expectedFlag false or null give
            // a disabled one. enabled=false or validState.value=false enables the button whatever
            // input and expectedFlag hold.
            if (enabled && validState.value) {
                if (input.length > 0) {
                    // Comparing with true makes a null expectedFlag behave like false, so an
                    // unresolved flag keeps the button off.
                    buttonEnabled = expectedFlag == true
                } else {
                    buttonEnabled = false
                }
            } else {
                buttonEnabled = true
            }
            val base = K0.n_2.a
            val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.d(base, 1.0f), 52f
            )
            val shape = l0.e_2.a(12f)
            val darkColor = R0.K_2.d(4278851112L)
            val accent = RecoveryColors.accent
            val buttonColors = u0.y_2.a(
                accent, darkColor, R0.t_2.b(0.35f, accent), R0.t_2.b(0.4f, R0.t_2.c), composer, 0
            )
            // Kotlin's infix or does not short-circuit, so composer.g and composer.f are called
            // for all four captured values on every pass through this branch. The number and order
            // of these calls stay the same each time.
            val changedInputs = composer.g(enabled) or composer.f(input)
            val onChange = this.onChange
            val changedCallbacks = changedInputs or composer.f(onChange)
            val onClick = this.onClick
            val invalid = changedCallbacks or composer.f(onClick)
            var onButtonClick = composer.L()
            // If no captured value tested true and composer.L() returned something other than
            // y0.l_2.a, the stored click object is reused. It keeps the values it captured when it
            // was built.
            if (invalid || onButtonClick === y0.l_2.a) {
                val click = RecoveryActionClick(enabled, input, onChange, onClick, validState)
                composer.e0(click)
                onButtonClick = click
            }
            g1.b(
                onButtonClick as () -> Unit, buttonModifier, buttonEnabled, shape, buttonColors, null, null, null,
                null, RecoveryComposables.actionButtonContent, composer, 805306416, 480
            )
            val count = this.count
            // Each branch opens with composer.U under its own key. The notice branch also ends its
            // row with composer.p(true) before the shared composer.p(false) below.
            if (count > 0) {
                // Notice row with an icon and the count
                composer.U(1351548119)
                val spacing = 10f
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(base, spacing), composer)
                val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val noticeColor = RecoveryColors.notice
                val noticeModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(fullWidth, R0.t_2.b(0.1f, noticeColor), l0.e_2.a(8f)),
                    spacing
                )
                val alignTop = K0.b_2.a0
                val rowPolicy = m0_2.b(f0.m_2.a, alignTop, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = K0.a_2.d(noticeModifier, composer)
                val nodeFactory = j1.j.b
                composer.Y()
                // Every row here follows one fixed sequence, and the steps must stay in this
                // order. First composer.Y, then composer.l or composer.h0 depending on composer.O,
                // then the policy, locals, hash and modifier setters.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                y0.d_2.U(rowPolicy, j1.j.f, composer)
                y0.d_2.U(rowLocals, j1.j.e, composer)
                val setCompositeKeyHash = j1.j.g
                // B2.S_2.y runs only when composer.O is true or the value from composer.L()
                // differs from rowHash.
                if (composer.O || composer.L() != rowHash) {
                    B2.S_2.y(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                y0.d_2.U(rowModifier, j1.j.d, composer)
                V0_2.a(
                    s0.f_2.e(), null,
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.l(base, 15f), 0.0f, 1f, 0.0f, 0.0f, 13
                    ),
                    noticeColor, composer, 3504, 0
                )
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(base, 6f), composer)
                // count is the only format argument passed with the string resource, so a count of
                // 3 is what the text receives.
                G3_2.b(
                    S6.l_2.a0(2131821311, arrayOf<Any>(count), composer), null, noticeColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(O3_2.a) as N3_2).l, composer, 384, 0,
                    65530
                )
                composer.p(true)
            } else {
                composer.U(1319649677)
            }
            composer.p(false)
            // Outside both branches, so this 4f spacer follows the button whether or not the
            // notice row is drawn.
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(base, 4f), composer)
        }
        return Unit
    }
}
