/*
 * Maps a fixed integer id to one of twenty-four composable bodies or, for any other id, to a
 * native call. Ids 0 to 23 cast p2 to the composer and p3 to an Int of change flags and ignore p1.
 * Each then either skips or passes the value S6.l_2.Z derives from a string resource id to G3_2.b,
 * with per-case colour, style or layout arguments. Ids 4, 6, 8 and 10 also place an icon, spacer,
 * header or box. Several ids share identical bodies: 0 and 2, 1 and 3, and 19, 21 and 23.
 */
package app.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import io.calmetia.R
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.ui.wallet.showBalanceHeader
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2

/**
 * Content of the wallet's buttons and list items, picked by [classId].
 * Each content skips itself when its inputs are unchanged and the composer allows skipping.
 * Any other id registers a raw transaction through the native bridge.
 */
class WalletButtonLambdas(
    val classId: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit for ids 0 to 23 and the bridge's result for any other id, so a caller that
     * needs the native result must build this with an id outside that range, such as -1 or 24.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The branches share no setup, so each repeats its own casts and skip test; a change to
        // the skip rule has to be made in every branch.
        when (classId) {
            0 -> {
                // p2 must be a y0.o_2 and p3 an Int here; a null or another type makes the cast
                // throw before anything is emitted.
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                // The mask keeps only bits 0x10 and 0x01, so the test needs 0x10 set and 0x01
                // clear. For example, changed = 16 or 18 passes because 18 and 0x11 is 16, while
                // 17 or 0 fails and the else branch runs.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Ids 0 and 2 make exactly the same call, so editing one without the other
                    // makes them diverge.
                    G3_2.b(S6.l_2.Z(R.string.common_balance, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            1 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Same call as id 3. Unlike id 0, it passes x1.k.W in the sixth slot, and its
                    // trailing numbers (196608, 131038) differ from id 0's (0, 131070) along with
                    // that argument.
                    G3_2.b(S6.l_2.Z(R.string.receive__confirmed, composer), null, 0L, 0L, null, x1.k.W, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196608, 0, 131038)
                }
            }

            2 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.common_balance, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            3 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.receive__confirmed, composer), null, 0L, 0L, null, x1.k.W, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196608, 0, 131038)
                }
            }

            4 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The same base modifier K0.n_2.a is reused for the icon size (16f) and for
                    // the 4f value passed to f0.e_2.a between the icon and the text.
                    val monoIcon = s0.h_2.i()
                    val modifier = K0.n_2.a
                    val size = androidx.compose.foundation.layout.c_2.l(modifier, 16f)
                    val color = AppColors.accent
                    // The icon and the text below both receive the one color value, so changing
                    // AppColors.accent here affects both.
                    V0_2.a(monoIcon, null, size, color, composer, 3504, 0)

                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 4f), composer)

                    G3_2.b(S6.l_2.Z(R.string.wallet__protection_msg, composer), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 384, 0, 131066)
                }
            }

            5 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Only this id passes a value in the fourth slot, b1.c_2.k0(16), together with
                    // x1.k.W in the sixth. Its trailing numbers are 199680 and 131030 instead of
                    // the 0 and 131070 of the plain ids.
                    val value = S6.l_2.Z(R.string.common_loading, composer)
                    val bold = x1.k.W
                    G3_2.b(value, null, 0L, b1.c_2.k0(16), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131030)
                }
            }

            6 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Unlike id 4, the icon gets 18f with colour 0L and trailing 432 and 8, and
                    // the value passed to f0.e_2.a afterwards is 8f rather than 4f.
                    val monoIcon = s0.h_2.m()
                    val modifier = K0.n_2.a
                    V0_2.a(monoIcon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer, 432, 8)

                    f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)

                    G3_2.b(S6.l_2.Z(R.string.wallet__sync_warning_title, composer), null, 0L, 0L, null, x1.k.W, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196608, 0, 131038)
                }
            }

            7 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.settings__pay_using, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            8 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Only this id calls showBalanceHeader. It passes a modifier built from 16f
                    // and 2f and the constant 6, and does not forward p3's flags.
                    showBalanceHeader(androidx.compose.foundation.layout.a_2.i(K0.n_2.a, 16f, 2f), composer, 6)
                }
            }

            9 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val resources = S6.l_2.Z(R.string.digi_price, composer)
                    // The style is copied from the h field of the N3_2 read through
                    // composer.k(O3_2.a), changing only the fourth argument to x1.k.W. The
                    // variable named resources holds the string value for digi_price.
                    val style = text.layout.J_2.a((composer.k(O3_2.a) as N3_2).h, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null,
                        16777211)
                    // The content colour is the o field of the u0.Z_2 read through
                    // composer.k(u0.b0_2.a), and it is passed together with a 16f, 4f modifier.
                    val contentColor = (composer.k(u0.b0_2.a) as u0.Z_2).o
                    G3_2.b(resources, androidx.compose.foundation.layout.a_2.i(K0.n_2.a, 16f, 4f), contentColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
                }
            }

            10 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Full-width box with padding, laid out inline around the text.
                    val modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.d(K0.n_2.a,
                        1.0f), 32f)
                    // The measure policy, the composer's m() map, the materialized modifier and
                    // the key hash are all captured before composer.Y(). Each is then handed to
                    // y0.d_2.U or B2.S_2.y with its own j1.j field, so this capture-then-apply
                    // order has to be kept.
                    val measurePolicy = f0.q_2.e(K0.b_2.V, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = K0.a_2.d(modifier, composer)
                    val constructor = j1.j.b
                    composer.Y()
                    // composer.O chooses between passing constructor to composer.l and calling
                    // composer.h0(), and exactly one of the two runs on each pass.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(measurePolicy, j1.j.f, composer)
                    y0.d_2.U(localMap, j1.j.e, composer)
                    val setKeyHash = j1.j.g
                    // The key hash is forwarded only when O is true or the stored L() differs from
                    // the P captured above. For example, with O false and L() equal to keyHash,
                    // B2.S_2.y is not called.
                    if (composer.O || composer.L() != keyHash) {
                        B2.S_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    y0.d_2.U(materialized, j1.j.d, composer)
                    val s = S6.l_2.Z(R.string.common__no_info, composer)
                    val t = (composer.k(O3_2.a) as N3_2).k
                    // The colour is the s field and the style the k field of the two composer.k
                    // lookups, and D1.i_2(3) fills the tenth slot.
                    G3_2.b(s, null, (composer.k(u0.b0_2.a) as u0.Z_2).s, 0L, null, null, null, 0L, null, D1.i_2(3), 0L,
                        0, false, 0, 0, null, t, composer, 0, 0, 65018)
                    // composer.p(true) comes after the text call and after every y0.d_2.U step
                    // started since composer.Y(), so it has to stay last in this branch.
                    composer.p(true)
                }
            }

            11 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.sync__connecting, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            12 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Ids 12 and 14 use the same raw resource id 2131820856. Id 12 adds
                    // AppColors.accent and the m style field, with trailing 384, 0 and 65530.
                    G3_2.b(S6.l_2.Z(2131820856, composer), null, AppColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.k(O3_2.a) as N3_2).m, composer, 384, 0, 65530)
                }
            }

            13 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.receive__unconfirmed, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            14 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(2131820856, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            15 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The colour comes from a literal long passed to R0.K_2.d, and the style is
                    // the m field, as in id 12.
                    G3_2.b(S6.l_2.Z(R.string.receive__unconfirmed, composer), null, R0.K_2.d(4294954086L), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composer.k(O3_2.a) as N3_2).m, composer, 384, 0, 65530)
                }
            }

            16 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.wallet__tx_broadcasted, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            17 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This id passes a raw resource id rather than an R.string name.
                    G3_2.b(S6.l_2.Z(2131821542, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            18 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.action__refresh, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            19 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.common__refresh, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            20 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.action__dismiss, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            21 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.common__refresh, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            22 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.sync__tap_to_retry, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            23 -> {
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(S6.l_2.Z(R.string.common__refresh, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                // Reached for any id outside 0 to 23, negatives included. p1 must be a ByteArray
                // and p2 and p3 Longs, otherwise the casts throw, and the bridge's value is
                // returned as is instead of Unit.
                return NativeBridge.registerRawTransaction(
                    p1 as ByteArray,
                    p2 as Long,
                    p3 as Long,
                )
            }
        }
        // Only ids 0 to 23 reach here, so their result is always Unit.
        return Unit
    }
}
