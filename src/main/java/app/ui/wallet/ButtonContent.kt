/*
 * Renders one of several button or list-item contents, chosen by variant; each case changes its
 * text, icon or indicator according to scanning. Every case except 2 begins with the same skip
 * check: when changed has bit 0x10 set and bit 0x01 clear, composer.C() decides whether
 * composer.P() runs instead of the body. Variants 0 and the fallback show a q2_2.b element while
 * scanning. Variants 1 and 3 swap between two string resources, 2 delegates to
 * RegisterButtonContent, 4 builds an icon-and-label row, and 5 shows literal text.
 */
package app.ui.wallet
import y0.*
import u0.*
import text.layout.*

import androidx.compose.foundation.layout.c_2
import app.recovery.WalletScreens
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.q2_2
import text.font.k

/** Button and list item contents, selected by [variant]. */
class ButtonContent(
    @JvmField val variant: Int,
    @JvmField val scanning: Boolean,
) : q6.f_2 {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as y0.o_2
        val changed = changedArg as Int
        // Any value outside 0..5, including a negative one, reaches the else branch.
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else if (scanning) {
                    // While scanning, variant 0 shows only the q2_2.b element at 18f and no text.
                    // Each branch passes its own key to composer.U and ends with
                    // composer.p(false), so the calls stay paired on either path.
                    composer.U(1944337097)
                    q2_2.b(c_2.l(K0.n_2.a, 18f), R0.t_2.c, 2f, 0L, 0, composer, 438, 24)
                    composer.p(false)
                } else {
                    composer.U(1944589964)
                    val text = S6.l_2.Z(2131820804, composer)
                    G3_2.b(
                        text, null, 0L, 0L, null, k.W, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 196608, 0, 131038,
                    )
                    composer.p(false)
                }
            }
            1 -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Only the resource id depends on scanning; the style is the typography's m
                    // entry, passed through text.layout.J_2.a together with k.W.
                    G3_2.b(
                        S6.l_2.Z(if (scanning) 2131820857 else 2131820884, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        text.layout.J_2.a(
                            (composer.k(O3_2.a) as N3_2).m,
                            0L, 0L, k.W, null, 0L, 0, 0L, null, null, 16777211,
                        ),
                        composer, 0, 0, 65534,
                    )
                }
            }
            // Forwards scope, composer and changed unchanged to a new RegisterButtonContent built
            // with the same variant (2 here) and scanning, so this class runs no skip check for
            // it.
            2 -> RegisterButtonContent(variant, scanning)(scope, composerArg, changedArg)
            3 -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Only the resource id follows scanning; every other argument, including k.V
                    // and the 196608 and 131038 flags, stays the same in both states.
                    G3_2.b(
                        S6.l_2.Z(if (scanning) 2131821181 else 2131821182, composer),
                        null, 0L, 0L, null, k.V, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 196608, 0, 131038,
                    )
                }
            }
            4 -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val centerVertically = K0.b_2.b0
                    val modifier = K0.n_2.a
                    val padded =
                        androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 0.0f, 0.0f, 4f, 7)
                    val rowPolicy = f0.m0_2.b(f0.m_2.a, centerVertically, composer, 48)
                    // Row layout node
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.d(padded, composer)
                    val constructor = j1.j.b
                    // The row node opened here is closed by the composer.p(true) at the end of
                    // this case; the icon, spacer and label are all emitted in between.
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(rowPolicy, j1.j.f, composer)
                    y0.d_2.U(locals, j1.j.e, composer)
                    val setHash = j1.j.g
                    if (composer.O || composer.L() != hash) {
                        B2.S_2.y(hash, composer, hash, setHash)
                    }
                    y0.d_2.U(materialized, j1.j.d, composer)
                    // Icon and tint both follow scanning: s0.j.i() with secondaryColor while
                    // scanning, s0.g_2.m() with highlightColor otherwise. This is the same icon
                    // pair HistoryCard's action layout picks by incoming.
                    val icon = if (scanning) s0.j.i() else s0.g_2.m()
                    val iconTint =
                        if (scanning) WalletScreens.secondaryColor else WalletScreens.highlightColor
                    V0_2.a(icon, null, c_2.l(modifier, 26f), iconTint, composer, 432, 0)
                    f0.e_2.a(c_2.p(modifier, 10f), composer)
                    val label: String
                    // Each label branch opens and closes its own composer.U key before the shared
                    // style lookup, so the row opened by Y() is still the node that
                    // composer.p(true) closes.
                    if (scanning) {
                        composer.U(292203653)
                        label = S6.l_2.Z(2131821305, composer)
                        composer.p(false)
                    } else {
                        composer.U(292206083)
                        label = S6.l_2.Z(2131821293, composer)
                        composer.p(false)
                    }
                    val labelStyle = (composer.k(O3_2.a) as N3_2).h
                    G3_2.b(
                        label, null, R0.t_2.c, 0L, null, k.W, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 196992, 0, 65498,
                    )
                    composer.p(true)
                }
            }
            5 -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Unlike the other variants, these texts are literal strings rather than
                    // resource lookups. They are passed with b1.c_2.k0(16) and k.V.
                    val scanText = if (scanning) "Scanning\u2026" else "Scan for missing funds"
                    G3_2.b(
                        scanText, null, 0L, b1.c_2.k0(16), null, k.V, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = K0.n_2.a
                    // While scanning, this branch shows the q2_2.b element at 20f followed by
                    // text. Otherwise it shows the C.c_2.D() icon at 18f with different text; both
                    // put an 8f spacer between the two parts.
                    if (scanning) {
                        composer.U(-682502682)
                        q2_2.b(c_2.l(modifier, 20f), R0.t_2.c, 2f, 0L, 0, composer, 438, 24)
                        f0.e_2.a(c_2.p(modifier, 8f), composer)
                        val text = S6.l_2.Z(2131821378, composer)
                        G3_2.b(
                            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070,
                        )
                        composer.p(false)
                    } else {
                        composer.U(-682138556)
                        V0_2.a(C.c_2.D(), null, c_2.l(modifier, 18f), 0L, composer, 432, 8)
                        f0.e_2.a(c_2.p(modifier, 8f), composer)
                        val text = S6.l_2.Z(2131821417, composer)
                        G3_2.b(
                            text, null, 0L, b1.c_2.k0(16), null, k.W, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131030,
                        )
                        composer.p(false)
                    }
                }
            }
        }
        return c6.r_2.a
    }
}
