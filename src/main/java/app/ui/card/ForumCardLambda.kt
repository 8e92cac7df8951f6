/*
 * Draws one of two forum card bodies into the composer passed to invoke. The constructor's first,
 * second and third fields carry the data, and kind chooses the layout. Each branch casts the three
 * invoke arguments, opens a nested tree of layout nodes, fills each node's policy, locals, hash
 * and modifier the same way, emits texts and icons, and closes the nodes in reverse order. Kind 2
 * draws a thread: an avatar and name header, then title and optional body, then a footer with the
 * reply count and a button. Kind 3 draws a reply: a header with the avatar, author, time and
 * upvote chip, then the body.
 */
package app.ui.card
import y0.*
import u0.*
import x1.*
import text.layout.*

import K0.j
import R0.K_2
import a0.b
import app.chat.ForumThread
import app.chat.Reply2
import app.hub.formatTimestamp
import app.nav.ComposeUiUpdater
import app.support.WalletContentLambda
import app.support.AppColors
import f0.i0_2
import f0.m0_2
import f0.n0_2
import u0.G3_2
import u0.V0_2
import u0.b0_2
import u0.g1
import y0.Q_2

/**
 * The forum's thread card (kind 2) and reply card (kind 3), [CardLambda]'s kinds moved here verbatim. Each is a
 * card's content: first is the ForumThread or Reply2, second the author's name, third the button's or upvote's click.
 */
class ForumCardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : q6.f_2 {

    /**
     * The arguments arrive as scope, composer and changed flags, in that order. Every path returns
     * the same unit value.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any {
        // Read once and passed to every a_2.b background call below: both avatars and the reply
        // chip.
        val defaultShape = K_2.a
        // The base for every modifier chain in kind 2. Kind 3 reads the same field again as
        // baseModifier.
        val modifier: K0.n_2 = K0.n_2.a
        // Returned from both branches and from the fallthrough at the end.
        val unit = c6.r_2.a
        val third = this.third
        val second = this.second
        val first = this.first
        // Only kinds 2 and 3 draw. Any other kind reaches the final return without casting any
        // argument, so it cannot throw here.
        when (kind) {
            2 -> {
                // The three casts run before anything is emitted, so wrong argument types throw
                // before the composer is touched.
                val cardScope = arg1 as f0.x_2
                val composer = arg2 as y0.o_2
                val changed = arg3 as Int
                // With changed = 0x10, the mask gives 0x10 and only P() runs if C() is true. With
                // changed = 0x11 or 0x01, the test fails and the card is drawn.
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Used for the outer padding and again for the reply icon's modifier in the
                    // footer.
                    val padding16 = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding16)
                    // Kind 2 uses 10f for the column, 6f for the header row and 4f for the reply
                    // row. Kind 3 uses 8f and 6f.
                    val arrangement = f0.m_2.g(10f)
                    val alignStart = K0.b_2.d0
                    val columnPolicy = f0.u_2.a(arrangement, alignStart, composer, 6)
                    val hash = composer.P
                    val localMap = composer.m()
                    val columnModifier = K0.a_2.d(paddedModifier, composer)
                    val nodeCtor = j1.j.b
                    // This is the first of six Y() calls in this branch. Each pairs with one of
                    // the six p(true) calls, last opened first, and this one pairs with the final
                    // p(true).
                    composer.Y()
                    // This O test, with l(nodeCtor) on one side and h0() on the other, is repeated
                    // for every node in both branches.
                    if (composer.O) {
                        composer.l(nodeCtor)
                    } else {
                        composer.h0()
                    }
                    // These four setter fields are read once and reused for every node in this
                    // branch. Kind 3 reads the same four again.
                    val setPolicy = j1.j.f
                    y0.d_2.U(columnPolicy, setPolicy, composer)
                    val setLocals = j1.j.e
                    y0.d_2.U(localMap, setLocals, composer)
                    val setHash = j1.j.g
                    // update runs only when O is true or L() no longer equals the hash captured
                    // before Y().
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
                    // A 32f size, 0.2f with accentVariant, and defaultShape. Kind 3 builds the
                    // same chain with 24f and 0.15f.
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
                    // A null or non-String second fails the cast on the line above and throws
                    // after three nodes are already open.
                    val upper = y6.f_2.n0(1, author).uppercase()
                    val style1 = g1.s(composer).n
                    val accent = AppColors.accent
                    val weightBold = x1.k.W
                    // The initial uses weight x1.k.W and the name below uses x1.k.V. Both are
                    // drawn in AppColors.accent.
                    G3_2.b(
                        upper, null, accent, 0L, null, weightBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style1, composer, 196992, 0, 65498,
                    )
                    // Closes the avatar box. The author initial is the only child inside it.
                    composer.p(true)
                    // Unlike the other layouts in this branch, this column gets f0.m_2.c and flag
                    // 0 instead of a g(...) spacing and 6 or 54.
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
                    // This runs only after the author texts are emitted, so a first that is not a
                    // ForumThread throws with the header partly built.
                    val timeText = formatTimestamp(entry.createdAt)
                    val timeStyle = g1.s(composer).o
                    G3_2.b(
                        timeText, null, R0.t_2.b(0.6f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, timeStyle, composer, 0, 0, 65530,
                    )
                    // Closes the name column holding the author and the time, and the next p(true)
                    // closes the header row around avatar and names.
                    composer.p(true)
                    composer.p(true)
                    // The title uses style h and color q, with the same bold weight as the avatar
                    // initial.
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
                        // The two paths pass different keys to U. Any path added here would need
                        // its own U call before the shared p(false).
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
                    // Called with 0.5f and color r, directly in the outer column between the body
                    // and the footer row.
                    g1.g(null, 0.5f, g1.q(composer).r, composer, 48, 1)
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // Takes f0.m_2.g without a call, unlike the g(6f) and g(4f) spacings used by
                    // the neighboring rows.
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
                    // Drawn with a null description and 0.6f with color s, the same pair the time
                    // and reply texts use.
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
                    // Reuses spacing32 from the avatar size.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.f(modifier, spacing32)
                    val defaultContentPadding: i0_2 = u0.y_2.a
                    val outlineBorder = C.c_2.a(x0.t_2.a, b0_2.d(x0.d_2.Outline, composer))
                    // A width of 1f with the color taken from outlineBorder.b.
                    val border = a0.u_2(1f, outlineBorder.b)
                    // The button label comes from WalletContentLambda over the same entry. The
                    // click goes to third, which is cast to q6.a_2 at the call.
                    val lambda = G0.g_2.b(-1958586603, WalletContentLambda(entry, 7), composer)
                    // A null or non-matching third fails this cast after the footer rows are
                    // opened.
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
            // This is the reply layout. It is tighter than kind 2: 12f padding and 8f column
            // spacing instead of 16f and 10f.
            3 -> {
                val cardScope = arg1 as f0.x_2
                val composer = arg2 as y0.o_2
                val changed = arg3 as Int
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The same field as modifier in kind 2, read again under this name.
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
                    // The header row is given 1.0f so that the inner row and the chip row share
                    // one row. In kind 2, 1.0f goes to the footer instead.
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
                    // A 24f avatar with 0.15f accentVariant, smaller and fainter than kind 2's 32f
                    // and 0.2f.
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
                    // The same cast as kind 2. A non-String second throws with four nodes open.
                    val author = second as String
                    val upper = y6.f_2.n0(1, author).uppercase()
                    // The initial uses style o, whereas kind 2's avatar initial uses style n.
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
                    // A fixed dot between the author and the time, drawn with 0.4f of color s and
                    // flag 6.
                    G3_2.b(
                        "·", null, R0.t_2.b(0.4f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, dotStyle, composer, 6, 0, 65530,
                    )
                    // first must be a Reply2 here, unlike kind 2, where it is a ForumThread. Both
                    // are formatted through ForumScreenKt.formatTimestamp.
                    val entry = first as Reply2
                    // The entry is cast only here, after the avatar and author are emitted. A
                    // ForumThread passed as first throws at this point.
                    val timeText = formatTimestamp(entry.createdAt)
                    val timeStyle = g1.s(composer).o
                    G3_2.b(
                        timeText, null, R0.t_2.b(0.6f, g1.q(composer).s), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, timeStyle, composer, 0, 0, 65530,
                    )
                    // Closes the inner row of avatar, author, dot and time. The chip row that
                    // follows is a sibling of it inside the full-width header row.
                    composer.p(true)
                    val chipArrangement = f0.m_2.g(2f)
                    // The chip gets a 4f l0.e_2.a argument, 0.08f of accent and defaultShape.
                    // a_2.i then adds spacing6 and 3f.
                    val chipModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            S6.l_2.y(baseModifier, l0.e_2.a(4f)),
                            R0.t_2.b(0.08f, accent),
                            defaultShape,
                        ),
                        spacing6,
                        3f,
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
                    // The count is shown bare, so 0 upvotes gives "0", with no suffix as in kind
                    // 2's replies text.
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
                    // The body uses style l, whereas kind 2's body uses k. There is no check on
                    // the body here, so it is drawn even when empty.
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
        }
        // Reached only when kind is neither 2 nor 3.
        return unit
    }
}
