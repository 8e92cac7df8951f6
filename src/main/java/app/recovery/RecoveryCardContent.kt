/*
 * Draws a recovery option card in two passes chosen by variant. Variant 0 draws a card with
 * RecoveryColors.cardBackground and 12f corners. Its content is a new RecoveryCardContent with the
 * same values and variant 1, and any other variant draws that content directly. The content is a
 * full-width column with a header row holding a marker, a title and a subtitle. When showExtras is
 * true, a divider and an option row follow, and the option row's text colour, weight and animated
 * block track toggleState. Both selection controls read toggleState and get their callbacks from
 * StateAction objects over it, built with 15 and 16. Each is built once and stored with
 * composer.e0.
 */
package app.recovery
import y0.*
import u0.*
import x1.*

import app.common.StateAction
import app.components.ComposableBlock
import f0.m0_2
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.g1
import u0.t2
import y0.W_2

@Suppress("UNCHECKED_CAST")
class RecoveryCardContent(
    val showExtras: Boolean,
    val toggleState: W_2<Boolean>,
    val label: String,
    val otherState: W_2<*>,
    val expected: Boolean?,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        // Only 0 selects the card shell; every other value, such as 1 or 7, takes the content
        // branch.
        when (variant) {
            0 -> {
                // List item: a card whose content is variant 1 of this class
                val composer = rawComposer as y0.o_2
                val changed = rawChanged as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val shape = l0.e_2.a(12f)
                    val cardColors = g1.m(RecoveryColors.cardBackground, composer, 6)
                    g1.c(
                        null, shape, cardColors, null, null,
                        G0.g_2.b(
                            651010148,
                            RecoveryCardContent(showExtras, toggleState, label, otherState, expected, 1),
                            composer
                        ),
                        composer, 196608, 25
                    )
                }
                return Unit
            }

            else -> {
                val composer = rawComposer as y0.o_2
                val changed = rawChanged as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Every composer.Y in this branch is matched by one later composer.p(true),
                    // and every composer.U by one composer.p(false), in reverse order. Adding or
                    // removing a row or column means moving its pair with it. With showExtras true
                    // there are five Y calls and five p(true) calls; with it false there are three
                    // of each.
                    val base = K0.n_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val arrangementTop = f0.m_2.c
                    val alignStart = K0.b_2.d0
                    val columnPolicy = f0.u_2.a(arrangementTop, alignStart, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = K0.a_2.d(fullWidth, composer)
                    val nodeFactory = j1.j.b
                    // Same node sequence for every row and column below: composer.Y, composer.l or
                    // composer.h0 depending on composer.O, then the measure policy, locals, hash
                    // and modifier setters.
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = j1.j.f
                    y0.d_2.U(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = j1.j.e
                    y0.d_2.U(columnLocals, setLocalMap, composer)
                    val setCompositeKeyHash = j1.j.g
                    // B2.S_2.y runs only when composer.O is true or the value from composer.L()
                    // differs from columnHash.
                    if (composer.O || composer.L() != columnHash) {
                        B2.S_2.y(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = j1.j.d
                    y0.d_2.U(columnModifier, setModifier, composer)

                    // Header row: marker, title and subtitle
                    val rowWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // These paddings are reused for the option row, so both rows share the same
                    // 16f and 14f insets.
                    val horizontalPadding = 16f
                    val verticalPadding = 14f
                    val paddedRow = androidx.compose.foundation.layout.a_2.i(rowWidth, horizontalPadding, verticalPadding)
                    val centerVertically = K0.b_2.b0
                    val arrangementStart = f0.m_2.a
                    val rowPolicy = m0_2.b(arrangementStart, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = K0.a_2.d(paddedRow, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(rowPolicy, setMeasurePolicy, composer)
                    y0.d_2.U(rowLocals, setLocalMap, composer)
                    if (composer.O || composer.L() != rowHash) {
                        B2.S_2.y(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    y0.d_2.U(rowModifier, setModifier, composer)
                    // Read once and used as the marker both callbacks compare composer.L() against
                    // to decide whether to build a StateAction.
                    val empty = y0.l_2.a
                    val extras = showExtras
                    val state = toggleState
                    // With showExtras true the header marker is a selection control; otherwise it
                    // is a 24f icon in the accent colour.
                    if (extras) {
                        composer.U(2127280252)
                        // The header control is selected when toggleState.value is false, and the
                        // option control further down when it is true. With value false the header
                        // shows as selected and the option does not; with value true it is the
                        // reverse.
                        val selected = !state.value
                        var onSelect = composer.L()
                        // Built only on a pass where composer.L() returns empty. After that, the
                        // stored StateAction is reused and is never rebuilt here.
                        if (onSelect === empty) {
                            onSelect = StateAction(state, 15)
                            composer.e0(onSelect)
                        }
                        t2.a(
                            selected, onSelect as () -> Unit, null, false,
                            g1.p(RecoveryColors.accent, 0L, 0L, 0L, composer, 14), null, composer, 48, 44
                        )
                        composer.p(false)
                    } else {
                        composer.U(2127822318)
                        V0_2.a(
                            s0.j.i(), null, androidx.compose.foundation.layout.c_2.l(base, 24f),
                            RecoveryColors.accent, composer, 3504, 0
                        )
                        composer.p(false)
                    }
                    val gap = 8f
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(base, gap), composer)
                    val textColumnPolicy = f0.u_2.a(arrangementTop, alignStart, composer, 0)
                    val textColumnHash = composer.P
                    val textColumnLocals = composer.m()
                    val textColumnModifier = K0.a_2.d(base, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(textColumnPolicy, setMeasurePolicy, composer)
                    y0.d_2.U(textColumnLocals, setLocalMap, composer)
                    if (composer.O || composer.L() != textColumnHash) {
                        B2.S_2.y(textColumnHash, composer, textColumnHash, setCompositeKeyHash)
                    }
                    y0.d_2.U(textColumnModifier, setModifier, composer)
                    // The title always uses selectedWeight, while the option title further down
                    // switches between selectedWeight and x1.k.T.
                    val title = S6.l_2.Z(2131821278, composer)
                    val white = R0.t_2.c
                    val localTypography = O3_2.a
                    val titleStyle = (composer.k(localTypography) as N3_2).k
                    val selectedWeight = x1.k.U
                    G3_2.b(
                        title, null, white, 0L, null, selectedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196992, 0, 65498
                    )
                    val subtitle = S6.l_2.Z(2131821289, composer)
                    val subtitleStyle = (composer.k(localTypography) as N3_2).l
                    val secondaryColor = RecoveryColors.secondaryText
                    G3_2.b(
                        subtitle, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 384, 0, 65530
                    )
                    // The first p(true) pairs with the text column's Y and the second with the
                    // header row's Y. The outer column stays open for the option section.
                    composer.p(true)
                    composer.p(true)
                    // showExtras is tested twice, once for the header marker and once here, and
                    // each test has its own pair of composer.U keys.
                    if (extras) {
                        // Selectable option row with its expandable content
                        composer.U(-502975736)
                        g1.g(null, 0.5f, RecoveryColors.divider, composer, 432, 1)
                        val optionRow = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f), horizontalPadding, verticalPadding
                        )
                        // The option row passes K0.b_2.a0 instead of the header's centerVertically
                        // value.
                        val optionRowPolicy = m0_2.b(arrangementStart, K0.b_2.a0, composer, 48)
                        val optionRowHash = composer.P
                        val optionRowLocals = composer.m()
                        val optionRowModifier = K0.a_2.d(optionRow, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        y0.d_2.U(optionRowPolicy, setMeasurePolicy, composer)
                        y0.d_2.U(optionRowLocals, setLocalMap, composer)
                        if (composer.O || composer.L() != optionRowHash) {
                            B2.S_2.y(optionRowHash, composer, optionRowHash, setCompositeKeyHash)
                        }
                        y0.d_2.U(optionRowModifier, setModifier, composer)
                        // Read directly as checked, so the option control is selected exactly when
                        // toggleState.value is true.
                        val checked = state.value
                        val accent = RecoveryColors.accent
                        val radioColors = g1.p(accent, 0L, 0L, 0L, composer, 14)
                        val radioModifier = androidx.compose.foundation.layout.a_2.l(base, 0.0f, 2f, 0.0f, 0.0f, 13)
                        // Same build-once rule as the header callback: a StateAction built with 16
                        // is created only when composer.L() returns empty.
                        var onOptionSelect = composer.L()
                        if (onOptionSelect === empty) {
                            onOptionSelect = StateAction(state, 16)
                            composer.e0(onOptionSelect)
                        }
                        t2.a(
                            checked, onOptionSelect as () -> Unit, radioModifier, false, radioColors, null,
                            composer, 432, 40
                        )
                        f0.e_2.a(androidx.compose.foundation.layout.c_2.p(base, gap), composer)
                        val optionColumnWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                        val optionColumnPolicy = f0.u_2.a(arrangementTop, alignStart, composer, 0)
                        val optionColumnHash = composer.P
                        val optionColumnLocals = composer.m()
                        val optionColumnModifier = K0.a_2.d(optionColumnWidth, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        y0.d_2.U(optionColumnPolicy, setMeasurePolicy, composer)
                        y0.d_2.U(optionColumnLocals, setLocalMap, composer)
                        if (composer.O || composer.L() != optionColumnHash) {
                            B2.S_2.y(optionColumnHash, composer, optionColumnHash, setCompositeKeyHash)
                        }
                        y0.d_2.U(optionColumnModifier, setModifier, composer)
                        val optionTitle = S6.l_2.Z(2131821253, composer)
                        // Colour and weight follow toggleState together. true gives accent with
                        // selectedWeight; false gives secondaryColor with x1.k.T.
                        val optionColor = if (state.value) accent else secondaryColor
                        val optionStyle = (composer.k(localTypography) as N3_2).k
                        G3_2.b(
                            optionTitle, null, optionColor, 0L, null, if (state.value) selectedWeight else x1.k.T,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, optionStyle, composer, 0, 0, 65498
                        )
                        // visible comes from the same toggleState.value as checked, so the
                        // ComposableBlock built from label, otherState and expected follows the
                        // option control's state.
                        val visible = state.value
                        androidx.compose.animation.a_2.c(
                            visible, null, null, null, null,
                            G0.g_2.b(-781226623, ComposableBlock(label, otherState, expected, 4), composer),
                            composer, 1572870
                        )
                        // These two p(true) calls pair with the option column's Y and then the
                        // option row's Y.
                        composer.p(true)
                        composer.p(true)
                    } else {
                        composer.U(-526214700)
                    }
                    // Pairs with whichever composer.U key the second showExtras test chose.
                    composer.p(false)
                    // Pairs with the outer column's composer.Y.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
