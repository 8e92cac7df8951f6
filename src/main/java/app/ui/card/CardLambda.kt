/*
 * CardLambda bundles several three-argument callbacks behind one q6.f_2 implementation, choosing
 * the body by the integer kind fixed at construction. Kinds 1, 2, 3 and any kind above 6 hand
 * their arguments to UpdateCardLambda, ForumCardLambda or NodeEndpointCardLambda. Kind 0 reacts to
 * a Throwable argument. Kinds 4, 5 and 6 emit Compose content through the composer passed as the
 * second argument, reading first, second and third as strings, states or a Context depending on
 * the kind.
 */
package app.ui.card
import y0.*
import u0.*
import x1.*
import text.layout.*

import R0.K_2
import android.content.Context
import app.chat.ForumThread
import app.chat.Reply2
import app.calmetia.ui.ScreenComposablesKt
import app.jalvinix.ui.ActionRunner
import app.jalvinix.ui.BalanceCheckHandler
import app.jalvinix.ui.StateUpdater
import app.hub.ForumScreenKt
import app.nav.ComposeUiUpdater
import app.node.DgbNodeClient
import app.settings.AddressInfo
import app.settings.WalletScreens
import app.support.WalletContentLambda
import app.support.AppColors
import app.ui.theme.FieldComposables
import app.ui.theme.ThemeColors
import app.ui.wallet.ChatComposables
import app.ui.wallet.PasteAndOpenAction
import app.ui.wallet.ReplayContinuation
import app.wallet2.AppUpdate
import f0.h0_2
import f0.i0_2
import f0.m0_2
import f0.n0_2
import m0.T_2
import text.layout.J_2
import u0.D3_2
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.W1_2
import u0.Z_2
import u0.b0_2
import u0.d2_2
import u0.g1
import u0.k3_2
import y0.O0_2
import y0.Q_2
import y0.W_2

/**
 * The three untyped fields change meaning with kind: for kind 5 they are two Strings and a
 * Context, for kind 6 three W_2 states, and for kind 4 a String, a W_2 text state and a nullable
 * Boolean; a wrong pairing fails with ClassCastException at the cast, not at construction.
 */
class CardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : q6.f_2 {

    /**
     * Returns c6.r_2.a for every kind handled here and otherwise whatever the delegate lambda
     * returns; arg3 is the changed bitmask for the composable kinds.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any {
        val defaultShape: U3.e_2 = K_2.a
        // Sentinel compared by identity against composer.L() to decide whether a fresh object must
        // be built and stored with composer.e0.
        val emptyValue: Q_2 = y0.l_2.a
        val modifier: K0.n_2 = K0.n_2.a
        val unit: c6.r_2 = c6.r_2.a
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val throwable = arg1 as Throwable
                val frame = arg3 as g6.h_2
                // F6.b_2.a runs only when first is not the very instance C6.k.l; the throwable and
                // frame casts still run on every call, so a wrong argument type throws even when
                // that branch is skipped.
                if (first !== C6.k.l) {
                    F6.b_2.a(
                        (second as C6.i_2).S,
                        first,
                        ((third as I6.f_2) as I6.e_2).s,
                    )
                }
                return unit
            }
            1 -> return UpdateCardLambda(first, second, third)(arg1, arg2, arg3)
            // Kinds 2 and 3 share one delegate, which receives kind so it can tell them apart.
            2, 3 -> return ForumCardLambda(first, second, third, kind)(arg1, arg2, arg3)
            4 -> {
                val animScope = arg1 as Y.u_2
                val composer = arg2 as y0.o_2
                arg3 as Int
                val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
                val groupHash = composer.P
                val localMap = composer.m()
                val scopeModifier = K0.a_2.d(modifier, composer)
                val nodeCtor = j1.j.b
                // The same open sequence appears for the row block: compute a policy, read
                // composer.P and composer.m(), then either build a node with nodeCtor when
                // composer.O is true or call composer.h0(), then apply policy, locals, hash and
                // modifier with y0.d_2.U in that order.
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
                // The hash setter goes through ComposeUiUpdater only when composer.O is true or
                // the stored value differs from groupHash, so an unchanged hash costs no update.
                if (composer.O || composer.L() != groupHash) {
                    ComposeUiUpdater.update(groupHash, composer, groupHash, setHash)
                }
                val setModifier = j1.j.d
                y0.d_2.U(scopeModifier, setModifier, composer)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12f), composer)
                val textState = second as W_2
                val value = textState.value as String
                val keyboardOptions = T_2(2, 0, 123)
                val fieldDefaults = W1_2.a
                val textColor = R0.t_2.c
                val fieldAccent = ThemeColors.fieldAccent
                val fieldColors: D3_2 = W1_2.c(
                    textColor,
                    textColor,
                    fieldAccent,
                    fieldAccent,
                    ThemeColors.fieldOutline,
                    composer,
                    2147477244,
                )
                var lambda: G0.b_2? = null
                // The trailing lambda exists only for a non-empty first string; both branches
                // still pair composer.U with composer.p(false), using different constants, so the
                // group calls stay balanced whichever branch runs.
                if ((first as String).length > 0) {
                    composer.U(-1690174534)
                    lambda = G0.g_2.b(962678006, ChatComposables(third as Boolean?, 9), composer)
                    composer.p(false)
                } else {
                    composer.U(-1689279534)
                    composer.p(false)
                }
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val radius = 8f
                val shape = l0.e_2.a(radius)
                // StateUpdater over textState is built only when the read value is the sentinel;
                // unlike kind 5 there is no change check, so a later textState passed to the same
                // position would not replace it.
                var rememberedUpdate = composer.L()
                if (rememberedUpdate === emptyValue) {
                    rememberedUpdate = StateUpdater(textState, 10)
                    composer.e0(rememberedUpdate)
                }
                d2_2.a(
                    value,
                    rememberedUpdate as q6.c_2,
                    fieldModifier,
                    false,
                    false,
                    null,
                    null,
                    FieldComposables.placeholder,
                    null,
                    lambda,
                    null,
                    null,
                    null,
                    false,
                    null,
                    keyboardOptions,
                    null,
                    true,
                    0,
                    0,
                    null,
                    shape,
                    fieldColors,
                    composer,
                    12583344,
                    12779520,
                    0,
                    1932664,
                )
                val topSpacer = 10f
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, topSpacer), composer)
                val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val infoTint = ThemeColors.infoTint
                // The info row gets a background of infoTint at 0.12 alpha and a 0.5 border at
                // 0.35 alpha, both with the same 8 radius as the text field, and then padding 10
                // from topSpacer.
                val outerModifier = androidx.compose.foundation.layout.a_2.h(
                    s6.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            fillModifier,
                            R0.t_2.b(0.12f, infoTint),
                            l0.e_2.a(radius),
                        ),
                        0.5f,
                        R0.t_2.b(0.35f, infoTint),
                        l0.e_2.a(radius),
                    ),
                    topSpacer,
                )
                val rowAlignment = K0.b_2.a0
                val rowPolicy: n0_2 = m0_2.b(f0.m_2.a, rowAlignment, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = K0.a_2.d(outerModifier, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeCtor)
                } else {
                    composer.h0()
                }
                y0.d_2.U(rowPolicy, setPolicy, composer)
                y0.d_2.U(rowLocals, setLocals, composer)
                if (composer.O || composer.L() != rowHash) {
                    ComposeUiUpdater.update(rowHash, composer, rowHash, setHash)
                }
                y0.d_2.U(rowModifier, setModifier, composer)
                // The icon gets a 16 size and an extra modifier built with 1 and mask 13 before
                // the 6-wide spacer and the label.
                V0_2.a(
                    s0.f_2.j(),
                    null,
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.l(modifier, 16f),
                        0.0f,
                        1f,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    infoTint,
                    composer,
                    3504,
                    0,
                )
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                val label = S6.l_2.Z(2131821292, composer)
                val labelStyle = (composer.k(O3_2.a) as N3_2).l
                G3_2.b(
                    label, null, infoTint, 0L, null, x1.k.U, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 196992, 0, 65498,
                )
                // These two p(true) calls match the two composer.Y() calls: the first for the row
                // opened later, the second for the outer column.
                composer.p(true)
                composer.p(true)
                return unit
            }
            5 -> {
                val padding = arg1 as h0_2
                val composer = arg2 as y0.o_2
                val changed = arg3 as Int
                // Skips when the padding argument is known unchanged and the composer allows skipping.
                if (((if ((6 and changed) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed) and 0x13) == 0x12 &&
                    composer.C()
                ) {
                    composer.P()
                } else {
                    // Padding is applied to c_2.b first, then a_2.j adds 16 with mask 2; items are
                    // spaced by 12, and the content padding uses 12 with mask 1.
                    val listModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b, padding),
                        16f,
                        0.0f,
                        2,
                    )
                    val spacing = 12f
                    val arrangement = f0.m_2.g(spacing)
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, spacing, 1)
                    val sValue = first as String
                    val changedS = composer.f(sValue)
                    val s2 = second as String
                    // Kotlin's Boolean or does not short-circuit, so composer.f for both strings
                    // and composer.h for the context all run on every pass, and a change to any of
                    // them rebuilds the ReplayContinuation.
                    val changedS2 = changedS or composer.f(s2)
                    val context = third as Context
                    val changedCtx = changedS2 or composer.h(context)
                    var rememberedLambda = composer.L()
                    if (changedCtx || rememberedLambda === emptyValue) {
                        rememberedLambda = ReplayContinuation(sValue, s2, context, 7)
                        composer.e0(rememberedLambda)
                    }
                    S6.d_2.c(
                        listModifier,
                        null,
                        contentPadding,
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        rememberedLambda as q6.c_2,
                        composer,
                        24960,
                        234,
                    )
                }
                return unit
            }
            6 -> return renderPaddedCard(arg1, arg2, arg3)
            else -> return NodeEndpointCardLambda(first, second, third)(arg1, arg2, arg3)
        }
    }

    /**
     * Kind 6 body: the same padding, spacing and skip rule as kind 5, but the list content is a
     * ReplayContinuation over the three W_2 states with variant 8.
     */
    private fun renderPaddedCard(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        val padding = paddingArg as h0_2
        val composer = composerArg as y0.o_2
        val intValue = changedArg as Int
        // Skips when the padding argument is known unchanged and the composer allows skipping.
        if (((if ((intValue and 6) == 0) intValue or (if (composer.f(padding)) 4 else 2) else intValue) and 0x13) == 0x12 &&
            composer.C()
        ) {
            composer.P()
        } else {
            val listModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b, padding),
                16f,
                0.0f,
                2,
            )
            val spacing = 12f
            val arrangement = f0.m_2.g(spacing)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, spacing, 1)
            var rememberedLambda = composer.L()
            // Built only while the read value is the sentinel, with no change check, so the states
            // held at first composition stay in use; the casts sit inside this branch, so wrong
            // field types only fail on that first pass.
            if (rememberedLambda === y0.l_2.a) {
                val secondState = second as W_2
                val thirdState = third as W_2
                val firstState = first as W_2
                rememberedLambda = ReplayContinuation(firstState, secondState, thirdState, 8)
                composer.e0(rememberedLambda)
            }
            // The flag passed here differs from kind 5's, although the other arguments follow the
            // same pattern.
            S6.d_2.c(
                listModifier, null, contentPadding, false, arrangement, null, null, false,
                rememberedLambda as q6.c_2, composer, 100688256, 234,
            )
        }
        return c6.r_2.a
    }
}
