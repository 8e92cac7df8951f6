/*
 * Renders one of three composable bodies for a pairing screen, chosen by kind: a "Post" button
 * label, a network mismatch warning card, or a row of four mode chips. invoke ignores its first
 * argument, casts the second to y0.o_2 and the third to Int, and passes them on. The node field
 * holds a different type for each kind: a y0.W_2 whose value is a Boolean for kind 0, an
 * OwnNodeUri or null for kind 1, and a y0.a0_2 for the chips. Each body begins with the same test
 * on changed and composer.C(), and calls only composer.P() when that test passes. testnet picks
 * the label colour, the wallet network named in the mismatch text and the fourth chip's label.
 */
package app.hub
import y0.*
import u0.*
import x1.*
import text.layout.*

import appearance.ModeChipLabels
import app.wallet.SetSyncModeAction as ModeSelectAction
import currency.LabelContent
import net.velbevan.OwnNodeUri
import app.support.AppColors

class PairingContent(
    val node: Any?,
    val testnet: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds the kind 0 instance, so node's value must then be a Boolean for the cast in
     * postButtonContent.
     */
    constructor(node: y0.W_2, testnet: Boolean) : this(node, testnet, 0)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Only 0 and 1 are matched explicitly; any other kind, including negative values, falls
        // through to the mode chips.
        when (this.kind) {
            0 -> {
                postButtonContent(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }

            1 -> {
                networkMismatchCard(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }

            else -> {
                modeChips(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }
        }
    }

    // Shows a progress indicator while busy, otherwise the "Post" label.
    private fun postButtonContent(
        composer: y0.o_2,
        changed: Int,
    ) {
        // Worked number: changed = 16 gives 16 and 0x11 = 16, so composer.C() decides; changed =
        // 17 gives 17, so drawing goes ahead without calling C(). The else-if chain stands in for
        // the early return used in the other two bodies.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else if ((this.node as y0.W_2).value as Boolean) {
            // Each branch opens with its own number passed to composer.U and ends with
            // composer.p(false), so both branches make the same sequence of calls.
            composer.U(1066406751)
            u0.q2_2.b(androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 18f), R0.t_2.c, 2f, 0L, 0, composer, 438, 24)
            composer.p(false)
        } else {
            composer.U(1066693873)
            // The text colour is AppColors.accent on testnet and a fixed colour otherwise; the
            // style is read through composer.k(u0.O3_2.a).
            u0.G3_2.b(
                "Post", null, if (this.testnet) AppColors.accent else R0.K_2.d(4283723386L), 0L, null, x1.k.W, null,
                0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(u0.O3_2.a) as u0.N3_2).m, composer, 196614, 0,
                65498,
            )
            composer.p(false)
        }
    }

    private fun networkMismatchCard(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
            return
        }
        // The layout is a warning icon, a spacer, then a column with a title and a body text, all
        // inside one row padded by 12f.
        val modifier = K0.n_2.a
        val padded = androidx.compose.foundation.layout.a_2.h(modifier, 12f)
        // The row and the column below follow one sequence: build the policy, read composer.P,
        // composer.m() and the modifier, call composer.Y(), call composer.l(constructor) or
        // composer.h0() depending on composer.O, then apply the j1.j setters for policy, locals,
        // key and modifier in that order.
        val rowPolicy = f0.m0_2.b(f0.m_2.a, K0.b_2.b0, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowModifier = K0.a_2.d(padded, composer)
        val constructor = j1.j.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        val setMeasurePolicy = j1.j.f
        y0.d_2.U(rowPolicy, setMeasurePolicy, composer)
        val setLocals = j1.j.e
        y0.d_2.U(rowLocals, setLocals, composer)
        val setKeyHash = j1.j.g
        // B2.S_2.y runs only when composer.O is true or composer.L() differs from the key that was
        // read before composer.Y().
        if (composer.O || composer.L() != rowKey) {
            B2.S_2.y(rowKey, composer, rowKey, setKeyHash)
        }
        val setModifier = j1.j.d
        y0.d_2.U(rowModifier, setModifier, composer)
        val warningIcon = s0.f_2.j()
        val iconColor = R0.K_2.d(4294945280L)
        u0.V0_2.a(warningIcon, "Warning", androidx.compose.foundation.layout.c_2.l(modifier, 22f), iconColor, composer, 3504, 0)
        f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 10f), composer)
        val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = K0.a_2.d(modifier, composer)
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        y0.d_2.U(columnPolicy, setMeasurePolicy, composer)
        y0.d_2.U(columnLocals, setLocals, composer)
        if (composer.O || composer.L() != columnKey) {
            B2.S_2.y(columnKey, composer, columnKey, setKeyHash)
        }
        y0.d_2.U(columnModifier, setModifier, composer)
        val typography = u0.O3_2.a
        val titleStyle = text.layout.J_2.a(
            (composer.k(typography) as u0.N3_2).n, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211,
        )
        val textColor = R0.K_2.d(4294954086L)
        u0.G3_2.b(
            "Network mismatch", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 390, 0, 65530,
        )
        // A null node is allowed; string concatenation then writes "null" where the node's network
        // would go.
        val ownNode = this.node as OwnNodeUri?
        val network =
            "This node advertises " +
                (ownNode?.net) +
                ", but the wallet is currently on " +
                (
                    if (testnet) {
                        "testnet"
                    } else {
                        "mainnet"
                    }
                ) +
                ". Pairing will still proceed, but the node may not sync correctly."
        val bodyStyle = (composer.k(typography) as u0.N3_2).l
        // The body text uses the title's base colour, passed through R0.t_2.b with 0.9f.
        u0.G3_2.b(
            network, null, R0.t_2.b(0.9f, R0.K_2.d(4294954086L)), 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, bodyStyle, composer, 384, 0, 65530,
        )
        // There is one call for each of the two sequences started with composer.Y() above.
        composer.p(true)
        composer.p(true)
    }

    // One chip per mode; the current mode value decides which chip is selected.
    private fun modeChips(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
            return
        }
        // node must be a y0.a0_2 here, and mode.f() is read again for each chip.
        val mode = this.node as y0.a0_2
        val empty = y0.l_2.a
        // Chip order and selection value differ: chips one to four are selected when mode.f() is
        // 2, 0, 4 and 3 respectively, while their actions carry indices 0, 1, 2 and 3. Example:
        // f() = 4 selects only the third chip.
        val firstSelected = mode.f() == 2
        var onFirst = composer.L()
        // When composer.L() returns the y0.l_2.a object, a new ModeSelectAction is built and
        // passed to composer.e0; otherwise the object that L() returned becomes the click handler.
        // The same pattern repeats for each chip, in a fixed order.
        if (onFirst === empty) {
            onFirst = ModeSelectAction(mode, 0)
            composer.e0(onFirst)
        }
        u0.Y_2.a(
            firstSelected, onFirst as Function0<*>, ModeChipLabels.first, null, false, null, null, null, null, null,
            null, null, composer, 432, 0, 4088,
        )
        val secondSelected = mode.f() == 0
        var onSecond = composer.L()
        if (onSecond === empty) {
            onSecond = ModeSelectAction(mode, 1)
            composer.e0(onSecond)
        }
        u0.Y_2.a(
            secondSelected, onSecond as Function0<*>, ModeChipLabels.second, null, false, null, null, null, null, null,
            null, null, composer, 432, 0, 4088,
        )
        val thirdSelected = mode.f() == 4
        var onThird = composer.L()
        if (onThird === empty) {
            onThird = ModeSelectAction(mode, 2)
            composer.e0(onThird)
        }
        u0.Y_2.a(
            thirdSelected, onThird as Function0<*>, ModeChipLabels.third, null, false, null, null, null, null, null,
            null, null, composer, 432, 0, 4088,
        )
        val fourthSelected = mode.f() == 3
        var onFourth = composer.L()
        if (onFourth === empty) {
            onFourth = ModeSelectAction(mode, 3)
            composer.e0(onFourth)
        }
        // The fourth chip is different: its label comes from G0.g_2.b with LabelContent(5,
        // testnet), it passes true where the others pass false, and its trailing ints are 25008
        // and 4072.
        u0.Y_2.a(
            fourthSelected, onFourth as Function0<*>, G0.g_2.b(905463337, LabelContent(5, this.testnet), composer),
            null, true, null, null, null, null, null, null, null, composer, 25008, 0, 4072,
        )
    }
}
