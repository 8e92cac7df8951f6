/*
 * Implements a three-argument function whose branch is fixed by the constructor's index and chosen
 * on each invoke call by a when over that index; indices outside 0 to 28 go to the final else
 * branch. Each branch casts the second argument to o_2 and the third to Int, and tests the Int
 * against a bit mask and composer.C(). It then either calls composer.P() or issues a short fixed
 * sequence of calls with literal strings, numeric keys, sizes and colours. Branches 3 and 10 each
 * build a vector once and keep it in a field of s0.c_2 for later calls, and branches 27 and 28
 * delegate to the two private helpers.
 */
package app.ui.screens
import y0.*
import u0.*
import x1.*

import E.r0
import K0.n_2
import R0.K_2
import R0.S_2
import R0.t_2
import app.support.AppColors as TextColors
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.Z_2
import u0.b0_2
import y0.o_2

/** Composable bodies for buttons, cards and list items; [index] selects the one that [invoke] renders. */
class ActionButtonContent(val index: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Emits the same sequence as branch 26 of invoke: an icon from s0.e_2.i() with an 18f
     * modifier, a 6f spacer from c_2.p, then G3_2.b with text key 2131821362 and weight x1.k.V.
     * Only index 27 reaches it.
     */
    private fun renderIconButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        // If p2 is not an o_2, or p3 is null or not an Int, the cast throws a ClassCastException
        // before anything is emitted; every branch below casts the same way.
        val composer = p2 as o_2
        val changed = p3 as Int
        // The mask keeps only bits 0 and 4 of changed, so the test holds only when bit 4 is set
        // and bit 0 is clear. changed = 16 gives 16 and goes on to composer.C(), while 17 gives 17
        // and 0 gives 0, and both go straight to the else branch. Because && short-circuits, C()
        // is called only when the mask matches.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val icon = s0.e_2.i()
            val modifier = n_2.a
            V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer, 432, 8)
            f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
            G3_2.b(
                S6.l_2.Z(2131821362, composer), null, 0L, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 131038
            )
        }
        // Unit is returned on both the skip path and the render path, matching the Any? return
        // type of the function interface.
        return Unit
    }

    /**
     * Uses the same skip test as renderIconButton, but the body is a single G3_2.b call with text
     * key 2131821300 and weight x1.k.V, with no icon or spacer. Only index 28 reaches it.
     */
    private fun renderPlainButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as o_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            G3_2.b(
                S6.l_2.Z(2131821300, composer), null, 0L, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 131038
            )
        }
        return Unit
    }

    /**
     * index is fixed at construction, so one instance always renders the same branch. Every
     * branch, including the two helpers, repeats the mask-and-C() test explained in
     * renderIconButton before emitting anything.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once here and used by the branches that size or pad relative to it. Branch 20 and
        // the else branch read n_2.a again into their own local named inset.
        val modifier = n_2.a
        // Every branch skips its content when the composer reports that nothing changed.
        when (index) {
            // Passes text key 2131820853 with null in the weight slot and flags 0 and 131070.
            // Branches 19, 26 and 27 use key 2131821362 instead.
            0 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131820853, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Branches 1, 6 and 12 are identical, each passing the literal "Retry" with flags 6
            // and 131070, so editing one leaves the other two unchanged.
            1 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            // The icon from X2.G_2.t() with an 18f modifier, the 6f spacer and the literal text
            // are emitted in this order on the same composer. Reordering them changes the sequence
            // the composer receives.
            2 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    V0_2.a(
                        X2.G_2.t(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer,
                        432, 8
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                    G3_2.b(
                        "Start a thread", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Builds the play-arrow vector once and caches it.
                    var icon = s0.c_2.f
                    // The build runs only on a render that finds s0.c_2.f null. After the
                    // assignment below, later renders skip straight to drawing. The value lives on
                    // s0.c_2 rather than on this object, so every instance with index 3 reads the
                    // same cached vector.
                    if (icon == null) {
                        val builder = X0.e_2("Filled.PlayArrow", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fill = S_2(t_2.b)
                        // The list is created with room for 32 entries but receives only the four
                        // nodes added below, in order. X0.e_2.a then gets them as one list
                        // together with the fill.
                        val nodes = ArrayList<Any?>(32)
                        nodes.add(X0.n_2(8f, 5f))
                        nodes.add(X0.z_2(14f))
                        nodes.add(X0.u_2(11f, -7f))
                        nodes.add(X0.j.c)
                        X0.e_2.a(builder, nodes, 0, fill)
                        // The vector is taken from the builder only after the nodes are attached,
                        // and it is stored before use so the next render finds it.
                        icon = builder.b()
                        s0.c_2.f = icon
                    }
                    // The icon modifier here is 20f, against 18f in the other icon branches. The
                    // text below passes t_2.c as its colour, with flags 390 and 131066.
                    V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 20f), 0L, composer, 432, 8)
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                    G3_2.b(
                        "Play Now", null, t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066
                    )
                }
                return Unit
            }
            // Style and colour come from composer.k with keys O3_2.a and b0_2.a. If a lookup
            // returns a value of another type, the cast throws. The text also gets a 16f modifier
            // from a_2.h on modifier.
            4 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val style = (composer.k(O3_2.a) as N3_2).k
                    val color = (composer.k(b0_2.a) as Z_2).s
                    G3_2.b(
                        "Play a game and submit your score to see your stats!",
                        androidx.compose.foundation.layout.a_2.h(modifier, 16f), color, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528
                    )
                }
                return Unit
            }
            // Style field m is read inline in the argument list, and the colour is the fixed
            // AppColors.accentColor rather than a composer lookup.
            5 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "View Full Leaderboard", null, AppColors.accentColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (composer.k(O3_2.a) as N3_2).m, composer, 390, 0, 65530
                    )
                }
                return Unit
            }
            6 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            // The spacer here is 8f, not the 6f used in branches 2, 3 and 26.
            7 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    V0_2.a(
                        s0.a_2.i(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer,
                        432, 8
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    G3_2.b(
                        "Unlink SelnoBex Account", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            8 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Unlink", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            // Branches 8 and 9 differ only in their literal string; both pass flags 6 and 131070
            // and no colour.
            9 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            // Follows branch 3's cache pattern but uses field s0.c_2.e, so the two vectors never
            // overwrite each other.
            10 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Builds the login vector once and caches it.
                    var icon = s0.c_2.e
                    if (icon == null) {
                        val builder = X0.e_2("Filled.Login", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fill = S_2(t_2.b)
                        // Commands are recorded on r0 in call order and handed to the builder as
                        // path.s. Each of the two d() calls closes a run that begins with an m
                        // call, at (11, 7) and at (20, 19). Reordering any call changes the list
                        // the builder receives.
                        val path = r0(2)
                        path.m(11f, 7f)
                        path.k(9.6f, 8.4f)
                        path.l(2.6f, 2.6f)
                        path.i(2f)
                        path.s(2f)
                        path.j(10.2f)
                        path.l(-2.6f, 2.6f)
                        path.k(11f, 17f)
                        path.l(5f, -5f)
                        path.k(11f, 7f)
                        path.d()
                        path.m(20f, 19f)
                        path.j(-8f)
                        path.s(2f)
                        path.j(8f)
                        path.g(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.r(5f)
                        path.g(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                        path.j(-8f)
                        path.s(2f)
                        path.j(8f)
                        path.r(19f)
                        path.d()
                        X0.e_2.a(builder, path.s, 0, fill)
                        icon = builder.b()
                        s0.c_2.e = icon
                    }
                    // Unlike branch 3, the icon is 18f with an 8f spacer. The text uses t_2.c with
                    // flags 390 and 131066.
                    V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer, 432, 8)
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    G3_2.b(
                        "Connect to SelnoBex", null, t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 390, 0, 131066
                    )
                }
                return Unit
            }
            11 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Check", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            12 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                }
                return Unit
            }
            // Branches 13 and 15 emit only a spacer from c_2.f, of 16f and 24f respectively, with
            // no text.
            13 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 16f), composer)
                }
                return Unit
            }
            // accentColor goes to both the icon and the text. The icon call passes it in place of
            // 0L and uses flags 3504 and 0 instead of 432 and 8.
            14 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val icon = s6.a_2.E()
                    val color = AppColors.accentColor
                    V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), color, composer, 3504, 0)
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    G3_2.b(
                        "Add a reply", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(O3_2.a) as N3_2).m, composer, 390, 0, 65530
                    )
                }
                return Unit
            }
            15 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 24f), composer)
                }
                return Unit
            }
            // Branches 16, 17, 21, 22 and 23 differ only in their text key. Each passes
            // b1.c_2.k0(16), weight x1.k.V and flags 199680, 0 and 131030.
            16 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821162, composer), null, 0L, b1.c_2.k0(16), null, x1.k.V, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
            17 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821198, composer), null, 0L, b1.c_2.k0(16), null, x1.k.V, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
            // Passes a literal colour K_2.d(4289773253L) and k0(15) with no weight. Branch 24 also
            // uses k0(15) but passes no colour.
            18 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821201, composer), null, K_2.d(4289773253L), b1.c_2.k0(15), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                }
                return Unit
            }
            // Uses the same key as branch 26 and renderIconButton, but with no icon, no weight and
            // flags 0 and 131070.
            19 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821362, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            // Builds a padded column by hand. The measure policy, key hash, local map and
            // materialised modifier are captured before composer.Y(). They are passed to y0.d_2.U
            // (or, for the key hash, to B2.S_2.y) after either composer.l(nodeFactory) or
            // composer.h0() runs, depending on composer.O.
            20 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val inset = n_2.a
                    val padded = androidx.compose.foundation.layout.a_2.h(inset, 16f)
                    val measurePolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
                    // keyHash reads the field composer.P, not the method P() called on the skip
                    // path. It is read before Y() and compared with composer.L() afterwards.
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = K0.a_2.d(padded, composer)
                    val nodeFactory = j1.j.b
                    // Emits the column layout node inline.
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(measurePolicy, j1.j.f, composer)
                    y0.d_2.U(localMap, j1.j.e, composer)
                    val setKeyHash = j1.j.g
                    // B2.S_2.y runs when composer.O is true or when composer.L() differs from the
                    // hash read earlier; otherwise it is skipped.
                    if (composer.O || composer.L() != keyHash) {
                        B2.S_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    y0.d_2.U(materialized, j1.j.d, composer)
                    val title = S6.l_2.Z(2131821361, composer)
                    val weight = x1.k.V
                    G3_2.b(
                        title, null, K_2.d(4294937189L), b1.c_2.k0(14), null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.f(inset, 6f), composer)
                    // The loop is bracketed by U(1455369170) here and p(false) after it, and
                    // p(true) follows as the branch's last call. An early return inside the loop
                    // would skip both closing calls.
                    composer.U(1455369170)
                    // The keys are listed as 2131821365, 2131821366 and 2131821364, so the bullets
                    // appear in that order and not in numeric order.
                    val iterator = S6.l_2.N(
                        arrayOf(
                            S6.l_2.Z(2131821365, composer),
                            S6.l_2.Z(2131821366, composer),
                            S6.l_2.Z(2131821364, composer)
                        )
                    ).iterator()
                    while (iterator.hasNext()) {
                        val bullet = "\u2022 " + iterator.next() as String
                        // Style and colour are re-read on every iteration. Each bullet gets a
                        // modifier from a_2.l with 4f in its second float slot.
                        val style = (composer.k(O3_2.a) as N3_2).l
                        val color = K_2.d(4289773253L)
                        G3_2.b(
                            bullet, androidx.compose.foundation.layout.a_2.l(inset, 0f, 4f, 0f, 0f, 13), color, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0, 65528
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            21 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821369, composer), null, 0L, b1.c_2.k0(16), null, x1.k.V, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
            22 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821519, composer), null, 0L, b1.c_2.k0(16), null, x1.k.V, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
            23 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821523, composer), null, 0L, b1.c_2.k0(16), null, x1.k.V, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
            24 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        S6.l_2.Z(2131821520, composer), null, 0L, b1.c_2.k0(15), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                }
                return Unit
            }
            25 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // gap is used twice, as the spacer size passed to c_2.f and as the first float
                    // passed to a_2.j. Changing it moves both.
                    val gap = 4f
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer)
                    val text = S6.l_2.Z(2131821310, composer)
                    val color = TextColors.secondaryText
                    val style = (composer.k(O3_2.a) as N3_2).l
                    G3_2.b(
                        text, androidx.compose.foundation.layout.a_2.j(modifier, gap, 0f, 2), color, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0, 65528
                    )
                }
                return Unit
            }
            26 -> {
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Identical to renderIconButton, which index 27 reaches; an edit here is not
                    // carried over there.
                    V0_2.a(
                        s0.e_2.i(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer,
                        432, 8
                    )
                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                    G3_2.b(
                        S6.l_2.Z(2131821362, composer), null, 0L, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131038
                    )
                }
                return Unit
            }
            27 -> {
                return renderIconButton(p1, p2, p3)
            }
            28 -> {
                return renderPlainButton(p1, p2, p3)
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, lands here, so an unexpected
                // index still renders this caption instead of failing.
                val composer = p2 as o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val text = S6.l_2.Z(2131821273, composer)
                    val color = TextColors.secondaryText
                    val style = (composer.k(O3_2.a) as N3_2).o
                    // letterSpacing from b1.c_2.k0(1) goes in the eighth argument slot, which
                    // every other text call leaves as 0L.
                    val letterSpacing = b1.c_2.k0(1)
                    val inset = n_2.a
                    val padding = 4f
                    // padding fills the first two float slots of a_2.l. The flags 12583344 and
                    // 65400 are used by no other text call in this class.
                    G3_2.b(
                        text, androidx.compose.foundation.layout.a_2.l(inset, padding, padding, 0f, 0f, 12), color,
                        0L, null, null, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        12583344, 0, 65400
                    )
                }
                return Unit
            }
        }
    }
}
