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
 * Dispatches on kind, and first, second and third mean something different in each branch. Kinds 0
 * to 6 have their own branches, and any other value, including negatives, draws the node endpoint
 * card. Each branch casts the fields and arguments to the types it expects, so a CardLambda built
 * with the wrong kind fails with ClassCastException when it is invoked.
 */
class CardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : q6.f_2 {

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any {
        val defaultShape: U3.e_2 = K_2.a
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
                // Identity comparison with C6.k.l, so an equal but different object still triggers
                // the call. When first is that exact instance, this branch only returns unit.
                // throwable and frame are cast but not passed on.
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
            2 -> {
                val cardScope = arg1 as f0.x_2
                val composer = arg2 as y0.o_2
                val changed = arg3 as Int
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val padding16 = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding16)
                    val arrangement = f0.m_2.g(10f)
                    val alignStart = K0.b_2.d0
                    val columnPolicy = f0.u_2.a(arrangement, alignStart, composer, 6)
                    val hash = composer.P
                    val localMap = composer.m()
                    val columnModifier = K0.a_2.d(paddedModifier, composer)
                    val nodeCtor = j1.j.b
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
                    if (composer.O || composer.L() != hash) {
                        ComposeUiUpdater.update(hash, composer, hash, setHash)
                    }
                    val setModifier = j1.j.d
                    y0.d_2.U(columnModifier, setModifier, composer)
                    val rowAlign = K0.b_2.b0
                    val rowPolicy: n0_2 = m0_2.b(f0.m_2.g(6f), rowAlign, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = K0.a_2.d(modifier, composer)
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
                    val spacing32 = 32f
                    val avatarModifier = androidx.compose.foundation.a_2.b(
                        S6.l_2.y(androidx.compose.foundation.layout.c_2.l(modifier, spacing32), l0.e_2.a),
                        R0.t_2.b(0.2f, AppColors.accentVariant),
                        defaultShape,
                    )
                    val boxPolicy = f0.q_2.e(K0.b_2.V, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = K0.a_2.d(avatarModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(boxPolicy, setPolicy, composer)
                    y0.d_2.U(boxLocals, setLocals, composer)
                    if (composer.O || composer.L() != boxHash) {
                        ComposeUiUpdater.update(boxHash, composer, boxHash, setHash)
                    }
                    y0.d_2.U(boxModifier, setModifier, composer)
                    // second is the author string for this card, and it is drawn twice: once
                    // through n0 and uppercase in the avatar, and once in full in the name column.
                    val author = second as String
                    val upper = y6.f_2.n0(1, author).uppercase()
                    val style1 = g1.s(composer).n
                    val accent = AppColors.accent
                    val weightBold = x1.k.W
                    G3_2.b(
                        upper, null, accent, 0L, null, weightBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style1, composer, 196992, 0, 65498,
                    )
                    // Closes the avatar box. The author initial is the only child inside it.
                    composer.p(true)
                    val namePolicy = f0.u_2.a(f0.m_2.c, alignStart, composer, 0)
                    val nameHash = composer.P
                    val nameLocals = composer.m()
                    val nameModifier = K0.a_2.d(modifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(namePolicy, setPolicy, composer)
                    y0.d_2.U(nameLocals, setLocals, composer)
                    if (composer.O || composer.L() != nameHash) {
                        ComposeUiUpdater.update(nameHash, composer, nameHash, setHash)
                    }
                    y0.d_2.U(nameModifier, setModifier, composer)
                    val style2 = g1.s(composer).n
                    G3_2.b(
                        author, null, accent, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style2, composer, 196992, 0, 65498,
                    )
                    // first must be a ForumThread. Its createdAt, title, content and replyCount
                    // all come from this single cast.
                    val entry = first as ForumThread
                    val timeText = ForumScreenKt.formatTimestamp(entry.createdAt)
                    val timeStyle = g1.s(composer).o
                    G3_2.b(
                        timeText, null, R0.t_2.b(0.6f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, timeStyle, composer, 0, 0, 65530,
                    )
                    // Closes the name column holding the author and the time, and the next p(true)
                    // closes the header row around avatar and names.
                    composer.p(true)
                    composer.p(true)
                    val titleStyle = g1.s(composer).h
                    val titleColor = g1.q(composer).q
                    G3_2.b(
                        entry.title, null, titleColor, 0L, null, weightBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65498,
                    )
                    val content = entry.content
                    // The body text is shown only when y6.f_2.S(content) is false. The other U key
                    // keeps the group opened on both paths for the p(false) below.
                    if (!y6.f_2.S(content)) {
                        composer.U(-891871772)
                        val bodyStyle = g1.s(composer).k
                        G3_2.b(
                            content, null, R0.t_2.b(0.9f, g1.q(composer).q), 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530,
                        )
                    } else {
                        composer.U(-904035366)
                    }
                    composer.p(false)
                    g1.g(null, 0.5f, g1.q(composer).r, composer, 48, 1)
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val footerPolicy: n0_2 = m0_2.b(f0.m_2.g, rowAlign, composer, 54)
                    val footerHash = composer.P
                    val footerLocals = composer.m()
                    val footerModifier = K0.a_2.d(fillModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(footerPolicy, setPolicy, composer)
                    y0.d_2.U(footerLocals, setLocals, composer)
                    if (composer.O || composer.L() != footerHash) {
                        ComposeUiUpdater.update(footerHash, composer, footerHash, setHash)
                    }
                    y0.d_2.U(footerModifier, setModifier, composer)
                    val spacer4 = 4f
                    val replyPolicy: n0_2 = m0_2.b(f0.m_2.g(spacer4), rowAlign, composer, 54)
                    val replyHash = composer.P
                    val replyLocals = composer.m()
                    val replyModifier = K0.a_2.d(modifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(replyPolicy, setPolicy, composer)
                    y0.d_2.U(replyLocals, setLocals, composer)
                    if (composer.O || composer.L() != replyHash) {
                        ComposeUiUpdater.update(replyHash, composer, replyHash, setHash)
                    }
                    y0.d_2.U(replyModifier, setModifier, composer)
                    val icon = s0.i_2.k()
                    val iconColor = R0.t_2.b(0.6f, g1.q(composer).s)
                    V0_2.a(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, padding16),
                        iconColor,
                        composer,
                        432,
                        0,
                    )
                    // The suffix is fixed whatever the count, so a replyCount of 3 gives "3
                    // replies".
                    val replyText = ComposeUiUpdater.concat(StringBuilder(), entry.replyCount, " replies")
                    val replyStyle = g1.s(composer).o
                    G3_2.b(
                        replyText, null, R0.t_2.b(0.6f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, replyStyle, composer, 0, 0, 65530,
                    )
                    // Closes the reply-count row. The footer row and the outer column are closed
                    // by the two p(true) calls after the button.
                    composer.p(true)
                    val pad12 = 12f
                    // Horizontal padding of 12 and vertical padding of 4, reusing spacer4 from the
                    // reply row.
                    val insets = i0_2(pad12, spacer4, pad12, spacer4)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.f(modifier, spacing32)
                    val defaultContentPadding: i0_2 = u0.y_2.a
                    val outlineBorder = C.c_2.a(x0.t_2.a, b0_2.d(x0.d_2.Outline, composer))
                    val border = a0.u_2(1f, outlineBorder.b)
                    // The button label comes from WalletContentLambda over the same entry. The
                    // click goes to third, which is cast to q6.a_2 at the call.
                    val lambda = G0.g_2.b(-1958586603, WalletContentLambda(entry, 7), composer)
                    g1.j(
                        third as q6.a_2,
                        buttonModifier,
                        false,
                        null,
                        null,
                        null,
                        border,
                        insets,
                        null,
                        lambda,
                        composer,
                        817889328,
                        316,
                    )
                    // Closes the footer row, and the following call closes the padded outer
                    // column. Removing either leaves the title and body attached to the wrong
                    // parent.
                    composer.p(true)
                    composer.p(true)
                }
                return unit
            }
            3 -> {
                val cardScope = arg1 as f0.x_2
                val composer = arg2 as y0.o_2
                val changed = arg3 as Int
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val baseModifier = K0.n_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(baseModifier, 12f)
                    val columnPolicy = f0.u_2.a(f0.m_2.g(8f), K0.b_2.d0, composer, 6)
                    val hash = composer.P
                    val localMap = composer.m()
                    val columnModifier = K0.a_2.d(paddedModifier, composer)
                    val nodeCtor = j1.j.b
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
                    if (composer.O || composer.L() != hash) {
                        ComposeUiUpdater.update(hash, composer, hash, setHash)
                    }
                    val setModifier = j1.j.d
                    y0.d_2.U(columnModifier, setModifier, composer)
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val rowAlign = K0.b_2.b0
                    val rowPolicy: n0_2 = m0_2.b(f0.m_2.g, rowAlign, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = K0.a_2.d(fillModifier, composer)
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
                    val spacing6 = 6f
                    val innerPolicy: n0_2 = m0_2.b(f0.m_2.g(spacing6), rowAlign, composer, 54)
                    val innerHash = composer.P
                    val innerLocals = composer.m()
                    val innerModifier = K0.a_2.d(baseModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(innerPolicy, setPolicy, composer)
                    y0.d_2.U(innerLocals, setLocals, composer)
                    if (composer.O || composer.L() != innerHash) {
                        ComposeUiUpdater.update(innerHash, composer, innerHash, setHash)
                    }
                    y0.d_2.U(innerModifier, setModifier, composer)
                    val avatarModifier = androidx.compose.foundation.a_2.b(
                        S6.l_2.y(androidx.compose.foundation.layout.c_2.l(baseModifier, 24f), l0.e_2.a),
                        R0.t_2.b(0.15f, AppColors.accentVariant),
                        defaultShape,
                    )
                    val boxPolicy = f0.q_2.e(K0.b_2.V, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = K0.a_2.d(avatarModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(boxPolicy, setPolicy, composer)
                    y0.d_2.U(boxLocals, setLocals, composer)
                    if (composer.O || composer.L() != boxHash) {
                        ComposeUiUpdater.update(boxHash, composer, boxHash, setHash)
                    }
                    y0.d_2.U(boxModifier, setModifier, composer)
                    val author = second as String
                    val upper = y6.f_2.n0(1, author).uppercase()
                    val initialStyle = g1.s(composer).o
                    val accent = AppColors.accent
                    G3_2.b(
                        upper, null, accent, 0L, null, x1.k.W, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        initialStyle, composer, 196992, 0, 65498,
                    )
                    // Closes the avatar box. The next two texts belong to the inner row, next to
                    // the avatar.
                    composer.p(true)
                    val authorStyle = g1.s(composer).o
                    G3_2.b(
                        author, null, accent, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        authorStyle, composer, 196992, 0, 65498,
                    )
                    val dotStyle = g1.s(composer).o
                    G3_2.b(
                        "·", null, R0.t_2.b(0.4f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, dotStyle, composer, 6, 0, 65530,
                    )
                    // first must be a Reply2 here, unlike kind 2, where it is a ForumThread. Both
                    // are formatted through ForumScreenKt.formatTimestamp.
                    val entry = first as Reply2
                    val timeText = ForumScreenKt.formatTimestamp(entry.createdAt)
                    val timeStyle = g1.s(composer).o
                    G3_2.b(
                        timeText, null, R0.t_2.b(0.6f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, timeStyle, composer, 0, 0, 65530,
                    )
                    // Closes the inner row of avatar, author, dot and time. The chip row that
                    // follows is a sibling of it inside the full-width header row.
                    composer.p(true)
                    val chipArrangement = f0.m_2.g(2f)
                    val chipModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            S6.l_2.y(baseModifier, l0.e_2.a(4f)),
                            R0.t_2.b(0.08f, accent),
                            defaultShape,
                        ),
                        spacing6,
                        3,
                    )
                    val chipPolicy: n0_2 = m0_2.b(chipArrangement, rowAlign, composer, 54)
                    val chipHash = composer.P
                    val chipLocals = composer.m()
                    val chipMaterialized = K0.a_2.d(chipModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(chipPolicy, setPolicy, composer)
                    y0.d_2.U(chipLocals, setLocals, composer)
                    if (composer.O || composer.L() != chipHash) {
                        ComposeUiUpdater.update(chipHash, composer, chipHash, setHash)
                    }
                    y0.d_2.U(chipMaterialized, setModifier, composer)
                    // The upvote icon itself takes the click from third. The count text beside it
                    // is not clickable.
                    V0_2.a(
                        s0.h_2.k(),
                        "Upvote reply",
                        androidx.compose.foundation.layout.c_2.l(baseModifier, 16f).j(
                            androidx.compose.foundation.a_2.e(baseModifier, null, null, false, null, third as q6.a_2, 28),
                        ),
                        accent,
                        composer,
                        3120,
                        0,
                    )
                    val upvoteText = entry.upvotes.toString()
                    val upvoteStyle = g1.s(composer).o
                    G3_2.b(
                        upvoteText, null, accent, 0L, null, x1.k.U, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        upvoteStyle, composer, 196992, 0, 65498,
                    )
                    // Closes the chip row, then the header row. The body text below sits directly
                    // in the padded column, which the last p(true) closes.
                    composer.p(true)
                    composer.p(true)
                    val bodyStyle = g1.s(composer).l
                    val bodyColor = g1.q(composer).q
                    G3_2.b(
                        entry.body, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65530,
                    )
                    composer.p(true)
                }
                return unit
            }
            4 -> {
                val animScope = arg1 as Y.u_2
                val composer = arg2 as y0.o_2
                // This branch has no early skip test. arg3 is only cast, so the content below is
                // emitted on every call, and a non-Int arg3 throws.
                arg3 as Int
                val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
                val groupHash = composer.P
                val localMap = composer.m()
                val scopeModifier = K0.a_2.d(modifier, composer)
                val nodeCtor = j1.j.b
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
                if (composer.O || composer.L() != groupHash) {
                    ComposeUiUpdater.update(groupHash, composer, groupHash, setHash)
                }
                val setModifier = j1.j.d
                y0.d_2.U(scopeModifier, setModifier, composer)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12f), composer)
                // second is the state backing the field. Its value must be a String or the cast
                // throws.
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
                // The trailing content is built only when first is non-empty. With an empty first,
                // lambda stays null and the field gets none.
                if ((first as String).length > 0) {
                    composer.U(-1690174534)
                    // third is cast to Boolean? here, so a null third is accepted at this cast.
                    lambda = G0.g_2.b(962678006, ChatComposables(third as Boolean?, 9), composer)
                    composer.p(false)
                } else {
                    composer.U(-1689279534)
                    composer.p(false)
                }
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val radius = 8f
                val shape = l0.e_2.a(radius)
                var rememberedUpdate = composer.L()
                // Rebuilt only when the value read back is the emptyValue sentinel. A different
                // textState passed on a later call keeps the StateUpdater bound to the first one.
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
                // The fill and the 0.5 border use the same radius-8 shape as the text field, and
                // topSpacer doubles as the inner padding, so changing it changes both the gap and
                // the padding.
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
                // Closes the info row, then the outer column opened at the top of this branch.
                composer.p(true)
                composer.p(true)
                return unit
            }
            5 -> {
                val padding = arg1 as h0_2
                val composer = arg2 as y0.o_2
                // Worked cases for the skip test below. changed = 0 with f(padding) false becomes
                // 2, and 2 and 0x13 = 2, so it renders. changed = 0x10 with f false becomes 0x12,
                // so it skips only if C() also returns true. A non-zero value in bits 1 and 2 is
                // used as given, and f is not called.
                val changed = arg3 as Int
                // Skips when the padding argument is known unchanged and the composer allows skipping.
                if (((if ((6 and changed) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed) and 0x13) == 0x12 &&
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
                    val sValue = first as String
                    val changedS = composer.f(sValue)
                    val s2 = second as String
                    val changedS2 = changedS or composer.f(s2)
                    val context = third as Context
                    val changedCtx = changedS2 or composer.h(context)
                    var rememberedLambda = composer.L()
                    // Rebuilt when either string or the context changes, and all three checks run
                    // each pass because of `or`.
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
            // Kind 6 is handled in renderPaddedCard. It shares the list layout of kind 5 but
            // remembers its content without keys.
            6 -> return renderPaddedCard(arg1, arg2, arg3)
            else -> return NodeEndpointCardLambda(first, second, third)(arg1, arg2, arg3)
        }
    }

    private fun renderPaddedCard(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        val padding = paddingArg as h0_2
        val composer = composerArg as y0.o_2
        // Same skip test as kind 5. For example, intValue = 0x12 skips when C() is true, and
        // intValue = 0x16 renders because 0x16 and 0x13 = 0x12 is false only through bit 2… bit 2
        // is masked out, so 0x16 also skips; 0x13 renders.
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
            // No key is checked here, only the emptyValue sentinel. The ReplayContinuation built
            // on the first pass therefore keeps the first, second and third states it captured,
            // even if this CardLambda later holds different ones. That differs from kind 5, which
            // rebuilds when its strings or context change.
            var rememberedLambda = composer.L()
            // The fields are cast only inside this branch. On later passes a field of the wrong
            // type is not detected here, because nothing reads it.
            if (rememberedLambda === y0.l_2.a) {
                val secondState = second as W_2
                val thirdState = third as W_2
                val firstState = first as W_2
                rememberedLambda = ReplayContinuation(firstState, secondState, thirdState, 8)
                composer.e0(rememberedLambda)
            }
            S6.d_2.c(
                listModifier, null, contentPadding, false, arrangement, null, null, false,
                rememberedLambda as q6.c_2, composer, 100688256, 234,
            )
        }
        // Same value as unit in invoke.
        return c6.r_2.a
    }
}
