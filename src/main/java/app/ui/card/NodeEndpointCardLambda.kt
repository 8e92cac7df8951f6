/*
 * Draws the content of the node endpoint card: a title, then either an editable endpoint field
 * with save and reset buttons or the endpoint as read-only text with an edit button. The enabled
 * flag in first decides which of the two is drawn, and it is read again on every pass. The field,
 * the save and reset handlers, and the edit handler share the same two state holders. The save and
 * reset handlers also get the node client from third. Each group opened with composer.U or
 * composer.Y is closed by a matching composer.p call in the reverse order.
 */
package app.ui.card
import y0.*
import u0.*
import x1.*

import R0.K_2
import app.jalvinix.ui.BalanceCheckHandler
import app.nav.ComposeUiUpdater
import app.node.DgbNodeClient
import app.jalvinix.ui.StateUpdater
import app.settings.AddressInfo
import app.settings.WalletScreens
import app.support.AppColors
import f0.m0_2
import f0.n0_2
import u0.D3_2
import u0.G3_2
import u0.W1_2
import u0.d2_2
import u0.g1
import y0.Q_2
import y0.W_2

/**
 * The node endpoint card, [CardLambda]'s kinds other than 0 to 6 (moved here from that R8-merged class, whose other
 * kinds need the hub's and the update card's missing pieces). It is a card's content: first is the enabled flag's
 * state, second the endpoint text's state, third the DgbNodeClient the save and reset buttons write through.
 */
class NodeEndpointCardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : q6.f_2 {

    /**
     * arg1 is cast to the card scope, arg2 to the composer and arg3 to the changed bitmask. Any
     * other argument types end in a ClassCastException. It always returns unit.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any {
        val emptyValue: Q_2 = y0.l_2.a
        val modifier: K0.n_2 = K0.n_2.a
        val unit = c6.r_2.a
        val third = this.third
        val second = this.second
        val first = this.first
        val cardScope = arg1 as f0.x_2
        val composer = arg2 as y0.o_2
        val changed = arg3 as Int
        // With changed = 0x10, 0x10 and 0x11 gives 0x10, so the body is skipped when composer.C()
        // is also true. With changed = 0x11 the test gives 0x11 and the card is always drawn.
        if ((changed and 0x11) == 0x10 && composer.C()) {
            composer.P()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
            val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
            val hash = composer.P
            val localMap = composer.m()
            val columnModifier = K0.a_2.d(paddedModifier, composer)
            val nodeCtor = j1.j.b
            // The column is set up in a fixed order: composer.Y(), then composer.l(nodeCtor) or
            // composer.h0() depending on composer.O, then the policy, locals, hash and modifier
            // setters. The composer.p(true) at the end closes it.
            composer.Y()
            if (composer.O) {
                composer.l(nodeCtor)
            } else {
                composer.h0()
            }
            val setPolicy = j1.j.f
            y0.d_2.U(columnPolicy, setPolicy, composer)
            val setLocals = j1.j.e
            y0.d_2.U(localMap, setLocals, composer)
            val setHash = j1.j.g
            // The hash setter runs only when composer.O is true or the value read back from
            // composer.L() differs from hash.
            if (composer.O || composer.L() != hash) {
                ComposeUiUpdater.update(hash, composer, hash, setHash)
            }
            val setModifier = j1.j.d
            y0.d_2.U(columnModifier, setModifier, composer)
            val textColor = R0.t_2.c
            val labelWeight = x1.k.V
            // The title is drawn at size 15 with labelWeight. The read-only endpoint text later
            // uses size 13.
            G3_2.b(
                "Node endpoint", null, textColor, b1.c_2.k0(15), null, labelWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 200070, 0, 131026,
            )
            val spacing = 8f
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
            // first must hold a Boolean and second a String inside W_2 holders. The same holders
            // are handed on to the field, save, reset and edit handlers.
            val stateEnabled = first as W_2
            val enabled = stateEnabled.value as Boolean
            val stateText = second as W_2
            if (enabled) {
                // This group is closed by composer.p(false) after the button row. The disabled
                // branch uses the other key, 1637378447.
                composer.U(1636038906)
                val value = stateText.value as String
                val fillMod = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val fieldDefaults = W1_2.a
                val fieldColors: D3_2 = W1_2.c(
                    textColor,
                    textColor,
                    0L,
                    AppColors.accent,
                    K_2.d(4283723386L),
                    composer,
                    2147477500,
                )
                // The change handler is built only when the read-back value is emptyValue. After
                // that, the same StateUpdater(stateText, 15) is reused on later passes.
                var rememberedChange = composer.L()
                if (rememberedChange === emptyValue) {
                    rememberedChange = StateUpdater(stateText, 15)
                    composer.e0(rememberedChange)
                }
                d2_2.a(
                    value,
                    rememberedChange as Function1<*, *>,
                    fillMod,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    fieldColors,
                    composer,
                    432,
                    12582912,
                    0,
                    4063224,
                )
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
                // The button row repeats the column's setup sequence with its own policy, hash,
                // locals and modifier. It reuses nodeCtor and the setters read above.
                val buttonRowPolicy: n0_2 = m0_2.b(f0.m_2.g(spacing), K0.b_2.a0, composer, 6)
                val buttonRowHash = composer.P
                val buttonRowLocals = composer.m()
                val buttonRowModifier = K0.a_2.d(modifier, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeCtor)
                } else {
                    composer.h0()
                }
                y0.d_2.U(buttonRowPolicy, setPolicy, composer)
                y0.d_2.U(buttonRowLocals, setLocals, composer)
                if (composer.O || composer.L() != buttonRowHash) {
                    ComposeUiUpdater.update(buttonRowHash, composer, buttonRowHash, setHash)
                }
                y0.d_2.U(buttonRowModifier, setModifier, composer)
                val nodeClient = third as DgbNodeClient
                val changedClient = composer.h(nodeClient)
                var rememberedSave = composer.L()
                // The save handler is rebuilt on the first pass or whenever composer.h reports
                // that nodeClient changed. AddressInfo kind 0 is the save action and kind 1 is
                // reset.
                if (changedClient || rememberedSave === emptyValue) {
                    rememberedSave = AddressInfo(nodeClient, stateText, stateEnabled, 0)
                    composer.e0(rememberedSave)
                }
                g1.l(
                    rememberedSave as q6.a_2,
                    null, false, null, null, null, null, null, null,
                    WalletScreens.saveButtonContent,
                    composer,
                    805306368,
                    510,
                )
                // Save and reset each read their own value through composer.L() in call order, so
                // these two blocks must stay in this order.
                val changedClient2 = composer.h(nodeClient)
                var rememberedReset = composer.L()
                if (changedClient2 || rememberedReset === emptyValue) {
                    rememberedReset = AddressInfo(nodeClient, stateText, stateEnabled, 1)
                    composer.e0(rememberedReset)
                }
                g1.l(
                    rememberedReset as q6.a_2,
                    null, false, null, null, null, null, null, null,
                    WalletScreens.resetButtonContent,
                    composer,
                    805306368,
                    510,
                )
                // Closes the button row opened at composer.Y() above. The following p(false)
                // closes the enabled group.
                composer.p(true)
                composer.p(false)
            } else {
                composer.U(1637378447)
                G3_2.b(
                    stateText.value as String, null, K_2.d(4289773253L), b1.c_2.k0(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058,
                )
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 6f), composer)
                var rememberedEdit = composer.L()
                if (rememberedEdit === emptyValue) {
                    // The edit handler gets only the enabled flag's holder, never the endpoint
                    // text, and is built just once.
                    rememberedEdit = BalanceCheckHandler(stateEnabled, 24)
                    composer.e0(rememberedEdit)
                }
                g1.l(
                    rememberedEdit as Function0<*>,
                    null, false, null, null, null, null, null, null,
                    WalletScreens.editButtonContent,
                    composer,
                    805306374,
                    510,
                )
                composer.p(false)
            }
            // Closes the outer column; both branches reach this line after closing their own
            // group.
            composer.p(true)
        }
        return unit
    }
}
