/*
 * Implements the three-argument invoke of f_2 with a body chosen by the kind value fixed at
 * construction. Kinds 25 to 28 delegate to four private helpers that take the same three
 * arguments; every other kind, including any value outside 0..28, is handled inline. Every path
 * reads o1 as a y0.o_2 and o2 as an Int, ignores o, and returns Unit. When the Int has bit 0 clear
 * and bit 4 set and composer.C() returns true, the path only calls composer.P(). Otherwise it
 * makes a fixed series of calls on the composer, and every Y() it opens is closed later by a
 * p(true).
 */
package app.jalvinix.ui
import y0.*
import u0.*
import x1.*
import text.layout.*

import B2.S_2
import E.r0
import R0.K_2
import R0.t_2
import X0.G_2
import f0.m0_2
import f0.u_2
import q6.f_2
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.Z_2
import u0.b0_2
import u0.g1
import u0.q2_2

/**
 * Composable lambda bodies shared by several screens, selected by [kind].
 */
class JalviNixScreenLambdas(@JvmField val kind: Int) : f_2 {

    /** Digi-ID header with logo, title and subtitle. */
    private fun jalviNixHeader(o: Any?, o1: Any?, o2: Any?): Any? {
        // Both casts are unchecked, so arguments of any other type throw before anything is passed
        // to the composer; the first parameter o is never read.
        val composer = o1 as y0.o_2
        val changed = o2 as Int
        // The mask keeps bits 0 and 4 of changed. For changed = 0x10 the result is 16, so only P()
        // runs if C() is also true. For 0x11 the result is 17, and for 0 or 0x01 it is 0 or 1, so
        // the full body always runs in those cases.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // modifier is the base value. The outer box uses a modifier built from it, but the
            // inner column gets it unchanged, so the width, colour and padding values are applied
            // only to the box.
            val modifier = K0.n_2.a
            val headerModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), AppColors.headerBackground,
                K_2.a
            )
            // horizontalPadding fills the first and third positions and 40f and 32f fill the
            // second and fourth, so one edit changes both outer values together.
            val horizontalPadding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                headerModifier, horizontalPadding, 40f, horizontalPadding, 32f
            )
            // The box's hash and the value from m() are captured before Y() is called and are used
            // only after the node step that follows it.
            val boxPolicy = f0.q_2.e(K0.b_2.V, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = K0.a_2.d(paddedModifier, composer)
            val nodeFactory = j1.j.b
            // This Y() opens the outer box and is closed by the second of the two final p(true)
            // calls; the column's Y() below is closed by the first. The nesting must stay in that
            // order.
            composer.Y()
            // When composer.O is true, the node factory is passed to l(); otherwise h0() is
            // called. The column repeats the same choice with the same factory.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = j1.j.f
            // The policy, the locals and the modifier each go to y0.d_2.U with their own j1.j
            // setter. The hash goes to S_2.y only when O is true or L() no longer equals the hash
            // captured earlier.
            y0.d_2.U(boxPolicy, setMeasurePolicy, composer)
            val setLocals = j1.j.e
            y0.d_2.U(boxLocals, setLocals, composer)
            val setCompoundHash = j1.j.g
            if (composer.O || composer.L() != boxHash) {
                S_2.y(boxHash, composer, boxHash, setCompoundHash)
            }
            val setModifier = j1.j.d
            y0.d_2.U(boxModifier, setModifier, composer)
            val horizontalAlignment = K0.b_2.e0
            // The column policy combines f0.m_2.c, the alignment and the flag 48, and it is built
            // before the column's own hash and locals are captured.
            val columnPolicy = u_2.a(f0.m_2.c, horizontalAlignment, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = K0.a_2.d(modifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            y0.d_2.U(columnPolicy, setMeasurePolicy, composer)
            y0.d_2.U(columnLocals, setLocals, composer)
            if (composer.O || composer.L() != columnHash) {
                S_2.y(columnHash, composer, columnHash, setCompoundHash)
            }
            y0.d_2.U(columnModifier, setModifier, composer)
            // The logo gets "Digi-ID" as its second argument, a size built from 56f, and the
            // accent colour. The title text below passes the same literal separately, so editing
            // one does not change the other.
            val logo = s0.j.j()
            val accent = AppColors.accentColor
            V0_2.a(logo, "Digi-ID", androidx.compose.foundation.layout.c_2.l(modifier, 56f), accent, composer, 3504, 0)
            // A 12f spacer separates the logo from the title, and a 4f spacer separates the title
            // from the subtitle.
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12f), composer)
            val typographyLocal = O3_2.a
            // titleStyle starts from field e of the N3_2 value read through composer.k and puts
            // x1.k.W in the fourth position; every other position keeps the default passed here.
            val titleStyle = text.layout.J_2.a(
                (composer.k(typographyLocal) as N3_2).e, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211
            )
            val textColor = t_2.c
            G3_2.b(
                "Digi-ID", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 390, 0, 65530
            )
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 4f), composer)
            // The subtitle uses field k of N3_2 directly, without the x1.k.W step the title gets.
            val subtitleStyle = (composer.k(typographyLocal) as N3_2).k
            // The subtitle colour comes from t_2.b with 0.75f and textColor, so changing textColor
            // also changes the subtitle.
            G3_2.b(
                "Authenticate with CalmeTia", null, t_2.b(0.75f, textColor), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, subtitleStyle, composer, 390, 0, 65530
            )
            // Two p(true) calls match the two Y() calls: the first closes the column and the
            // second closes the box.
            composer.p(true)
            composer.p(true)
        }
        // Unit is returned on both the skip path and the full path, so invoke gets the same result
        // for kind 25 either way.
        return Unit
    }

    /** Content of the scan button: icon and label. */
    private fun scanButtonContent(o: Any?, o1: Any?, o2: Any?): Any? {
        // Same casts and skip test as the header. This body opens no container of its own: it only
        // makes an icon call, a spacer call and a text call in sequence.
        val composer = o1 as y0.o_2
        val changed = o2 as Int
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // The icon is passed with a null second argument, a size built from 22f and 0L as its
            // fourth argument. A 10f spacer separates it from the label.
            val icon = s0.d_2.g()
            val modifier = K0.n_2.a
            V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 22f), 0L, composer, 432, 8)
            f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 10f), composer)
            // The label style is field m of N3_2 with x1.k.W in the fourth position, which is the
            // same derivation kind 23 uses.
            G3_2.b(
                "Scan to Authenticate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                text.layout.J_2.a((composer.k(O3_2.a) as N3_2).m, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211),
                composer, 6, 0, 65534
            )
        }
        return Unit
    }

    /** "Recent Logins" section title followed by a divider. */
    private fun recentLoginsHeader(o: Any?, o1: Any?, o2: Any?): Any? {
        // Same casts and skip test as the other helpers; the title call is followed by one g1.g
        // call, and no Y() is opened.
        val composer = o1 as y0.o_2
        val changed = o2 as Int
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // This style starts from field i and uses x1.k.V, whereas the header and several
            // labels below use x1.k.W.
            val titleStyle = text.layout.J_2.a(
                (composer.k(O3_2.a) as N3_2).i, 0L, 0L, x1.k.V, null, 0L, 0, 0L, null, null, 16777211
            )
            // The title colour is field s of the Z_2 value read through composer.k. The empty-list
            // message and kind 7 read the same field.
            val titleColor = (composer.k(b0_2.a) as Z_2).s
            val modifier = K0.n_2.a
            // horizontalPadding is shared by the title (with 4f) and by the modifier passed to
            // g1.g (with 0.0f and 2), so both start from the same value.
            val horizontalPadding = 16f
            G3_2.b(
                "Recent Logins", androidx.compose.foundation.layout.a_2.i(modifier, horizontalPadding, 4f),
                titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                54, 0, 65528
            )
            g1.g(
                androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2), 0.0f, 0L, composer,
                6, 6
            )
        }
        return Unit
    }

    /** Centered hint shown while there are no logins. */
    private fun emptyLoginsMessage(o: Any?, o1: Any?, o2: Any?): Any? {
        // Same casts and skip test; this body opens one box with a single text call inside.
        val composer = o1 as y0.o_2
        val changed = o2 as Int
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // The base modifier gets 1.0f first and then a_2.j with 0.0f, 40f and 1.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f), 0.0f, 40f, 1
            )
            // The box policy uses K0.b_2.V and false, the same pair as the header box and kinds 3
            // and 7.
            val boxPolicy = f0.q_2.e(K0.b_2.V, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = K0.a_2.d(paddedModifier, composer)
            val nodeFactory = j1.j.b
            // This Y() is closed by the single p(true) at the end of the branch.
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            y0.d_2.U(boxPolicy, j1.j.f, composer)
            y0.d_2.U(boxLocals, j1.j.e, composer)
            val setCompoundHash = j1.j.g
            if (composer.O || composer.L() != boxHash) {
                S_2.y(boxHash, composer, boxHash, setCompoundHash)
            }
            y0.d_2.U(boxModifier, j1.j.d, composer)
            val messageStyle = (composer.k(O3_2.a) as N3_2).k
            // The message contains a newline, so it is passed as two lines of text. It takes its
            // colour from field s, puts D1.i_2(3) in the tenth position, and uses field k of N3_2
            // as its style.
            G3_2.b(
                "No logins yet.\nScan a Digi-ID QR code to get started.", null, (composer.k(b0_2.a) as Z_2).s, 0L,
                null, null, null, 0L, null, D1.i_2(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 6, 0, 65018
            )
            composer.p(true)
        }
        return Unit
    }

    /**
     * kind is a read-only field and the only selector, so a given instance always takes the same
     * branch. The cases are checked in the order written.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // modifier is shared by the inline branches. The delegating kinds 25 to 28 ignore it
        // because each helper reads its own copy.
        val modifier = K0.n_2.a
        return when (kind) {
            // Kinds 0 to 2 each pass a fixed literal and a colour to G3_2.b with the same trailing
            // flags. Kind 0 uses t_2.c, the same colour the header title uses.
            0 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Play Again", null, t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066
                    )
                }
                Unit
            }
            // Kinds 1 and 2 each build their colour from the same literal through K_2.d. The two
            // literals are separate, so changing one branch leaves the other as it is.
            1 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Submit Score", null, K_2.d(4283080447L), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 131066
                    )
                }
                Unit
            }
            2 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Leaderboard", null, K_2.d(4283080447L), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 131066
                    )
                }
                Unit
            }
            3 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 3 opens one box whose modifier is built from 1.0f and 48f. Inside it
                    // makes a single q2_2.b call with the accent colour, then closes the box with
                    // p(true).
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 48f
                    )
                    val boxPolicy = f0.q_2.e(K0.b_2.V, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = K0.a_2.d(paddedModifier, composer)
                    val nodeFactory = j1.j.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(boxPolicy, j1.j.f, composer)
                    y0.d_2.U(boxLocals, j1.j.e, composer)
                    val setCompoundHash = j1.j.g
                    if (composer.O || composer.L() != boxHash) {
                        S_2.y(boxHash, composer, boxHash, setCompoundHash)
                    }
                    y0.d_2.U(boxModifier, j1.j.d, composer)
                    q2_2.b(null, AppColors.accentColor, 0.0f, 0L, 0, composer, 48, 29)
                    composer.p(true)
                }
                Unit
            }
            4 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Icon vector is built once and cached
                    var icon = s0.f_2.V
                    // When the cached field s0.f_2.V is still null, the vector is built and
                    // stored. The store happens after builder.b() returns, so if building throws,
                    // the field stays null and the next call tries again.
                    if (icon == null) {
                        // The builder gets the name "Filled.OpenInBrowser", 24.0f in all four size
                        // positions, and the remaining fixed arguments shown.
                        val builder = X0.e_2("Filled.OpenInBrowser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = G_2.a
                        val fill = R0.S_2(t_2.b)
                        // The commands on this path are split by two d() calls into two groups.
                        // Only the first command of each group (m) takes absolute coordinates,
                        // 19,4 and 12,10; the later calls mostly take offsets.
                        val path = r0(2)
                        path.m(19.0f, 4.0f)
                        path.k(5.0f, 4.0f)
                        path.g(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.s(12.0f)
                        path.g(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.j(4.0f)
                        path.s(-2.0f)
                        path.k(5.0f, 18.0f)
                        path.k(5.0f, 8.0f)
                        path.j(14.0f)
                        path.s(10.0f)
                        path.j(-4.0f)
                        path.s(2.0f)
                        path.j(4.0f)
                        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.k(21.0f, 6.0f)
                        path.g(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f)
                        path.d()
                        path.m(12.0f, 10.0f)
                        path.l(-4.0f, 4.0f)
                        path.j(3.0f)
                        path.s(6.0f)
                        path.j(2.0f)
                        path.s(-6.0f)
                        path.j(3.0f)
                        path.l(-4.0f, -4.0f)
                        path.d()
                        // The path's s value is passed to the builder together with 0 and a fill
                        // made from t_2.b before b() produces the result that is cached.
                        X0.e_2.a(builder, path.s, 0, fill)
                        icon = builder.b()
                        s0.f_2.V = icon
                    }
                    // Kinds 4 and 5 share the same layout: a 16f icon, a 6f spacer, and a label
                    // from S6.l_2.Z with b1.c_2.k0(13) and x1.k.V. They differ only in the icon
                    // and the id.
                    V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 16f), 0L, composer, 432, 8)
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                    val label = S6.l_2.Z(2131820781, composer)
                    val fontWeight = x1.k.V
                    G3_2.b(
                        label, null, 0L, b1.c_2.k0(13), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030
                    )
                }
                Unit
            }
            5 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Unlike kind 4, the icon here comes straight from C.c_2.D() on each run, and
                    // this branch does not touch the cached field.
                    V0_2.a(
                        C.c_2.D(), null, androidx.compose.foundation.layout.c_2.l(modifier, 16f), 0L, composer, 432, 8
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                    val label = S6.l_2.Z(2131821553, composer)
                    val fontWeight = x1.k.V
                    G3_2.b(
                        label, null, 0L, b1.c_2.k0(13), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030
                    )
                }
                Unit
            }
            6 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The kind 6 title uses field i of N3_2 with x1.k.W, the colour from field o
                    // (not s), and a modifier built from 16f and 8f.
                    val title = S6.l_2.Z(2131820785, composer)
                    val titleStyle = text.layout.J_2.a(
                        (composer.k(O3_2.a) as N3_2).i, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211
                    )
                    val titleColor = (composer.k(b0_2.a) as Z_2).o
                    G3_2.b(
                        title, androidx.compose.foundation.layout.a_2.i(modifier, 16f, 8f), titleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                }
                Unit
            }
            7 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 7 opens a box whose modifier is built from 1.0f, 16f and 12f. Inside,
                    // the message takes field l of N3_2, colour field s and D1.i_2(3); the single
                    // Y() is closed by the p(true) below.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16f, 12f
                    )
                    val boxPolicy = f0.q_2.e(K0.b_2.V, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = K0.a_2.d(paddedModifier, composer)
                    val nodeFactory = j1.j.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(boxPolicy, j1.j.f, composer)
                    y0.d_2.U(boxLocals, j1.j.e, composer)
                    val setCompoundHash = j1.j.g
                    if (composer.O || composer.L() != boxHash) {
                        S_2.y(boxHash, composer, boxHash, setCompoundHash)
                    }
                    y0.d_2.U(boxModifier, j1.j.d, composer)
                    val message = S6.l_2.Z(2131820782, composer)
                    val messageStyle = (composer.k(O3_2.a) as N3_2).l
                    G3_2.b(
                        message, null, (composer.k(b0_2.a) as Z_2).s, 0L, null, null, null, 0L, null, D1.i_2(3),
                        0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65018
                    )
                    composer.p(true)
                }
                Unit
            }
            8 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 8 uses an 18f icon from X2.G_2.t(), an 8f spacer, and a label styled
                    // with field n of N3_2.
                    V0_2.a(
                        X2.G_2.t(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer, 432, 8
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    G3_2.b(
                        S6.l_2.Z(2131820790, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composer.k(O3_2.a) as N3_2).n, composer, 0, 0, 65534
                    )
                }
                Unit
            }
            9 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kinds 9 and 11 pass b1.c_2.k0(16) with x1.k.W. Kind 10 passes b1.c_2.k0(12)
                    // with the accent colour, which is why its flag values differ.
                    val label = S6.l_2.Z(2131820857, composer)
                    val fontWeight = x1.k.W
                    G3_2.b(
                        label, null, 0L, b1.c_2.k0(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030
                    )
                }
                Unit
            }
            10 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val label = S6.l_2.Z(2131821409, composer)
                    val accent = AppColors.accentColor
                    val fontWeight = x1.k.W
                    G3_2.b(
                        label, null, accent, b1.c_2.k0(12), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 200064, 0, 131026
                    )
                }
                Unit
            }
            11 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 11 reuses the C.c_2.D() icon from kind 5, but with 18f and 8f in place
                    // of 16f and 6f.
                    V0_2.a(
                        C.c_2.D(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer, 432, 8
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    val label = S6.l_2.Z(2131821417, composer)
                    val fontWeight = x1.k.W
                    G3_2.b(
                        label, null, 0L, b1.c_2.k0(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030
                    )
                }
                Unit
            }
            12 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kinds 12 and 13 pass only a label from their ids, with every other argument
                    // left at the defaults shown.
                    G3_2.b(
                        S6.l_2.Z(2131820853, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            13 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131820821, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            14 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 14 makes only one spacer call, built from 24f, and passes no text or
                    // icon.
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 24f), composer)
                }
                Unit
            }
            15 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 15 passes the same id as kind 12 but adds a colour built through K_2.d,
                    // so changing the id in one branch leaves the other as it is.
                    G3_2.b(
                        S6.l_2.Z(2131820853, composer), null, K_2.d(4287142314L), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                    )
                }
                Unit
            }
            16 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kinds 16 to 18 pass fixed literals with default styling. Kinds 17 and 18
                    // pass identical arguments.
                    G3_2.b(
                        "Try Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            17 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                Unit
            }
            18 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                Unit
            }
            19 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 19 puts x1.k.W in the sixth position, which is why its flag values
                    // differ from kinds 16 to 18.
                    G3_2.b(
                        "Download Update", null, 0L, 0L, null, x1.k.W, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 196614, 0, 131038
                    )
                }
                Unit
            }
            20 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 20 passes the accent colour and kind 21 passes none. Both use a fixed
                    // literal.
                    G3_2.b(
                        "View Full Release Notes", null, AppColors.accentColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066
                    )
                }
                Unit
            }
            21 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Later", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                Unit
            }
            22 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 22 opens a row with 12f and K0.b_2.b0, holding an icon, a 10f spacer
                    // and a nested column. The two Y() calls are closed by the two final p(true)
                    // calls: the column first, then the row.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 12f)
                    val verticalAlignment = K0.b_2.b0
                    // The row policy uses f0.m_2.a with flag 48. The setters captured for the row
                    // are reused for the nested column.
                    val rowPolicy = m0_2.b(f0.m_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = K0.a_2.d(paddedModifier, composer)
                    val nodeFactory = j1.j.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = j1.j.f
                    y0.d_2.U(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = j1.j.e
                    y0.d_2.U(rowLocals, setLocals, composer)
                    val setCompoundHash = j1.j.g
                    if (composer.O || composer.L() != rowHash) {
                        S_2.y(rowHash, composer, rowHash, setCompoundHash)
                    }
                    val setModifier = j1.j.d
                    y0.d_2.U(rowModifier, setModifier, composer)
                    val icon = s0.f_2.j()
                    // The icon's second argument is a label from an id instead of null, unlike the
                    // other icons in this class. The icon and the title share infoColor.
                    val iconDescription = S6.l_2.Z(2131820885, composer)
                    val infoColor = AppColors.infoColor
                    V0_2.a(
                        icon, iconDescription, androidx.compose.foundation.layout.c_2.l(modifier, 22f), infoColor,
                        composer, 3456, 0
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 10f), composer)
                    // The column policy uses K0.b_2.d0 with flag 0, whereas the header column uses
                    // e0 with 48.
                    val columnPolicy = u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = K0.a_2.d(modifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(columnPolicy, setMeasurePolicy, composer)
                    y0.d_2.U(columnLocals, setLocals, composer)
                    if (composer.O || composer.L() != columnHash) {
                        S_2.y(columnHash, composer, columnHash, setCompoundHash)
                    }
                    y0.d_2.U(columnModifier, setModifier, composer)
                    val title = S6.l_2.Z(2131820878, composer)
                    val typographyLocal = O3_2.a
                    G3_2.b(
                        title, null, infoColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        text.layout.J_2.a(
                            (composer.k(typographyLocal) as N3_2).n, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null,
                            16777211
                        ),
                        composer, 384, 0, 65530
                    )
                    val body = S6.l_2.Z(2131820879, composer)
                    val bodyStyle = (composer.k(typographyLocal) as N3_2).l
                    // The body colour is derived from infoColor and 0.85f through t_2.b, so
                    // changing infoColor changes all three of the icon, the title and the body.
                    G3_2.b(
                        body, null, t_2.b(0.85f, infoColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodyStyle, composer, 384, 0, 65530
                    )
                    composer.p(true)
                    composer.p(true)
                }
                Unit
            }
            23 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kinds 23 and 24 pass a null modifier and 12 as the final flag to V0_2.a,
                    // then use an 8f spacer. Kind 23 adds x1.k.W to field m of N3_2; kind 24 uses
                    // field m as it is.
                    V0_2.a(s0.a_2.g(), null, null, 0L, composer, 48, 12)
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    G3_2.b(
                        S6.l_2.Z(2131820872, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        text.layout.J_2.a((composer.k(O3_2.a) as N3_2).m, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211),
                        composer, 0, 0, 65534
                    )
                }
                Unit
            }
            24 -> {
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    V0_2.a(s0.c_2.b(), null, null, 0L, composer, 48, 12)
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    G3_2.b(
                        S6.l_2.Z(2131820876, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composer.k(O3_2.a) as N3_2).m, composer, 0, 0, 65534
                    )
                }
                Unit
            }
            // The helpers receive all three arguments unchanged and perform their own casts and
            // skip test.
            25 -> jalviNixHeader(o, o1, o2)
            26 -> scanButtonContent(o, o1, o2)
            27 -> recentLoginsHeader(o, o1, o2)
            28 -> emptyLoginsMessage(o, o1, o2)
            else -> {
                // Any kind not listed above, including negative values, reaches this branch and
                // passes the label from its fixed id with default styling.
                val composer = o1 as y0.o_2
                val changed = o2 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821022, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
        }
    }
}
