/*
 * Builds four home-screen card bodies as one composable lambda selected by caseIndex, and every
 * case hands the same onClick to its g1 call. Case 0 places a Row holding g1.h and a title inside
 * a padded Box with a gradient. Case 1 is a padded Box around a single g1.b call. Case 2 is a
 * Column of the DigiRunner texts above a g1.b call using 0.6f of the width. Any other caseIndex
 * gives a Column whose first Row holds a V0_2 mark and a title, followed by a description and a
 * g1.l call. Each case opens its layout nodes by hand and must close each one with
 * composer.p(true).
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import compose.layout.HorizontalAlignElement
import app.ui.wallet.GameCardButtons as ForumScreenKt
import app.ui.buttons.ButtonContents
import app.support.AppColors
import app.wallet.WalletScreens
import io.calmetia.R
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.g1

/**
 * caseIndex is fixed per instance. The values 0, 1 and 2 each select their own branch, and any
 * other value, negatives included, falls into the else branch.
 */
class HomeCardsContent(
    @JvmField val caseIndex: Int,
    @JvmField val onClick: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope is never read. The casts on composerArg and changedArg throw for other types, and
     * every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val modifier = K0.n_2.a
        when (caseIndex) {
            0 -> {
                val composer = composerArg as y0.o_2
                // Worked example for the test below: changed 0x10 masks to 16 and defers to
                // composer.C(). The values 0x11 and 0x01 mask to 17 and 1, so the body runs.
                val changed = changedArg as Int
                // Skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifierF = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // gradientColors holds AppColors.primary and AppColors.secondary combined with
                    // 0.85f by R0.t_2.b. U3.e_2.l receives them with 0.0f and 14, and foundation
                    // a_2.a applies the result before a_2.k adds 4f, 8f, 16f and 20f.
                    val gradientColors = listOf(
                        R0.t_2(AppColors.primary),
                        R0.t_2(R0.t_2.b(0.85f, AppColors.secondary))
                    )
                    val modifierK = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.a(
                            modifierF,
                            U3.e_2.l(
                                gradientColors,
                                0.0f,
                                14
                            ), null, 6
                        ), 4f, 8f, 16f, 20f
                    )
                    // The Box policy uses K0.b_2.s with false, while the inner Row below uses
                    // f0.m_2.a and K0.b_2.b0 with 48.
                    val boxMeasurePolicy = f0.q_2.e(K0.b_2.s, false)
                    // compoundKeyHash and localMap are read before composer.Y() and written into
                    // the node by the setters below.
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierD =
                        K0.a_2.d(
                            modifierK,
                            composer
                        )
                    // Emit the Box layout node
                    val nodeConstructor = j1.j.b
                    composer.Y()
                    // When composer.O is true a node is created from nodeConstructor; otherwise
                    // composer.h0() is called. The setters after it run in both paths.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = j1.j.f
                    y0.d_2.U(
                        boxMeasurePolicy,
                        setMeasurePolicy,
                        composer
                    )
                    val setLocalMap = j1.j.e
                    y0.d_2.U(
                        localMap,
                        setLocalMap,
                        composer
                    )
                    val setCompositeKeyHash = j1.j.g
                    // The key hash is written only when composer.O is true or composer.L() differs
                    // from the captured compoundKeyHash.
                    if (composer.O || composer.L() != compoundKeyHash) {
                        B2.S_2.y(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = j1.j.d
                    y0.d_2.U(
                        modifierD,
                        setModifier,
                        composer
                    )
                    // The Row is a child of the Box. Its node opens after the Box's setters and
                    // reuses nodeConstructor and the same setter references, but captures its own
                    // key hash and local map.
                    val rowMeasurePolicy =
                        f0.m0_2.b(f0.m_2.a, K0.b_2.b0, composer, 48)
                    val compoundKeyHash2 = composer.P
                    val localMap2 = composer.m()
                    val modifierD2 = K0.a_2.d(modifier, composer)
                    // Emit the Row layout node
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(
                        rowMeasurePolicy,
                        setMeasurePolicy,
                        composer
                    )
                    y0.d_2.U(
                        localMap2,
                        setLocalMap,
                        composer
                    )
                    if (composer.O || composer.L() != compoundKeyHash2) {
                        B2.S_2.y(
                            compoundKeyHash2,
                            composer,
                            compoundKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    y0.d_2.U(
                        modifierD2,
                        setModifier,
                        composer
                    )
                    // rowScope is f0.p0_2.a, and its b(modifier, true) becomes the title's
                    // modifier.
                    val rowScope = f0.p0_2.a
                    // g1.h receives the card's onClick together with
                    // AssetNameText.iconButtonContent.
                    g1.h(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        AssetNameText.iconButtonContent,
                        composer,
                        196608,
                        30
                    )
                    // The title comes from the string resource device_holders_import_paper_btn. It
                    // is styled from field g of the N3_2 typography with x1.k.W and colored with
                    // field b of the u0.Z_2 value.
                    val title = S6.l_2.Z(R.string.device_holders_import_paper_btn, composer)
                    val typographyB = text.layout.J_2.a(
                        (composer.k(O3_2.a) as N3_2).g,
                        0L,
                        0L,
                        x1.k.W,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777211
                    )
                    G3_2.b(title,
                        rowScope.b(modifier, true),
                        (composer.k(u0.b0_2.a) as u0.Z_2).b,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        typographyB,
                        composer,
                        0,
                        0,
                        65528
                    )
                    // The first composer.p(true) ends the Row and the second ends the Box, closing
                    // them in reverse order of opening.
                    composer.p(true)
                    composer.p(true)
                }
                return unit
            }

            1 -> {
                val composer = composerArg as y0.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Case 1 applies 32f and 28f through a_2.i to a 1.0f-width modifier, and its
                    // Box policy uses K0.b_2.V.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        32f,
                        28f
                    )
                    val boxMeasurePolicy = f0.q_2.e(
                        K0.b_2.V,
                        false
                    )
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierD =
                        K0.a_2.d(
                            paddedModifier,
                            composer
                        )
                    // Emit the Box layout node
                    val nodeConstructor = j1.j.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(
                        boxMeasurePolicy,
                        j1.j.f,
                        composer
                    )
                    y0.d_2.U(
                        localMap,
                        j1.j.e,
                        composer
                    )
                    val setCompositeKeyHash = j1.j.g
                    if (composer.O || composer.L() != compoundKeyHash) {
                        B2.S_2.y(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    y0.d_2.U(
                        modifierD,
                        j1.j.d,
                        composer
                    )
                    // The modifier passed to g1.b has 1.0f width and 56f from c_2.f. The shape
                    // uses 14f, and the colors come from u0.y_2.a with AppColors.accent, three 0L
                    // values and 14.
                    val modifierF = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        56f
                    )
                    val shape = l0.e_2.a(14f)
                    val buttonColors = u0.y_2.a(
                        AppColors.accent,
                        0L,
                        0L,
                        0L,
                        composer,
                        14
                    )
                    // ButtonContents.primaryButtonContent supplies the inner content, so this case
                    // opens only one node of its own, the Box.
                    g1.b(
                        onClick,
                        modifierF,
                        false,
                        shape,
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        ButtonContents.primaryButtonContent,
                        composer,
                        805306416,
                        484
                    )
                    // This single close matches the one Box opened in case 1.
                    composer.p(true)
                }
                return unit
            }

            2 -> {
                val composer = composerArg as y0.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Case 2 applies 24f through a_2.h. The children come in order: the V0_2 mark,
                    // an 8f gap, the title, the tagline, a 16f gap, then g1.b.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        24f
                    )
                    val columnMeasurePolicy = f0.u_2.a(
                        f0.m_2.c,
                        K0.b_2.e0,
                        composer,
                        48
                    )
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierD =
                        K0.a_2.d(
                            paddedModifier,
                            composer
                        )
                    // Emit the Column layout node
                    val nodeConstructor = j1.j.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(
                        columnMeasurePolicy,
                        j1.j.f,
                        composer
                    )
                    y0.d_2.U(
                        localMap,
                        j1.j.e,
                        composer
                    )
                    val setCompositeKeyHash = j1.j.g
                    if (composer.O || composer.L() != compoundKeyHash) {
                        B2.S_2.y(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    y0.d_2.U(
                        modifierD,
                        j1.j.d,
                        composer
                    )
                    // V0_2.a receives s0.e_2.j(), null, a modifier from c_2.l with 48f, and
                    // AppColors.accent.
                    V0_2.a(
                        s0.e_2.j(),
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 48f),
                        AppColors.accent,
                        composer,
                        3504,
                        0
                    )
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.f(modifier, 8f),
                        composer
                    )
                    val typographyLocal = O3_2.a
                    val typographyC = text.layout.J_2.a(
                        (composer.k(typographyLocal) as N3_2).f,
                        0L,
                        0L,
                        x1.k.W,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777211
                    )
                    // color (R0.t_2.c) is applied directly to the title and, through R0.t_2.b with
                    // 0.7f, to the tagline, so one change alters both lines.
                    val color = R0.t_2.c
                    // Both texts in this case are literal strings, while the other cases load
                    // their texts from resources.
                    G3_2.b("DigiRunner",
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        typographyC,
                        composer,
                        390,
                        0,
                        65530
                    )
                    // The tagline's style is field k of the N3_2 typography, taken as is, without
                    // the J_2.a step used for the title.
                    G3_2.b("Run, jump, and collect DGB coins!",
                        null,
                        R0.t_2.b(0.7f, color),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.k(typographyLocal) as N3_2).k,
                        composer,
                        390,
                        0,
                        65530
                    )
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.f(modifier, 16f),
                        composer
                    )
                    val color2 = u0.y_2.a(
                        AppColors.secondary,
                        0L,
                        0L,
                        0L,
                        composer,
                        14
                    )
                    // This call uses 0.6f of the width through c_2.d, where the other chains pass
                    // 1.0f. Its colors come from u0.y_2.a with AppColors.secondary.
                    val modifierD2 = androidx.compose.foundation.layout.c_2.d(modifier, 0.6f)
                    g1.b(
                        onClick,
                        modifierD2,
                        false,
                        null,
                        color2,
                        null,
                        null,
                        null,
                        null,
                        ForumScreenKt.gameButtonContent,
                        composer,
                        805306416,
                        492
                    )
                    // Only the Column is opened in case 2, so one close ends it.
                    composer.p(true)
                }
                return unit
            }

            else -> {
                val composer = composerArg as y0.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The offline branch applies 14f and 12f. Its Column policy passes K0.b_2.d0
                    // and 0, where the other Columns pass K0.b_2.e0 and 48.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        14f,
                        12f
                    )
                    val columnMeasurePolicy = f0.u_2.a(
                        f0.m_2.c,
                        K0.b_2.d0,
                        composer,
                        0
                    )
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierD =
                        K0.a_2.d(
                            paddedModifier,
                            composer
                        )
                    // Emit the Column layout node
                    val nodeConstructor = j1.j.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = j1.j.f
                    y0.d_2.U(
                        columnMeasurePolicy,
                        setMeasurePolicy,
                        composer
                    )
                    val setLocalMap = j1.j.e
                    y0.d_2.U(
                        localMap,
                        setLocalMap,
                        composer
                    )
                    val setCompositeKeyHash = j1.j.g
                    if (composer.O || composer.L() != compoundKeyHash) {
                        B2.S_2.y(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = j1.j.d
                    y0.d_2.U(
                        modifierD,
                        setModifier,
                        composer
                    )
                    // This Row opens inside the Column and holds only the V0_2 mark, the 8f gap
                    // and the title.
                    val rowMeasurePolicy = f0.m0_2.b(f0.m_2.a, K0.b_2.b0, composer, 48)
                    val compoundKeyHash2 = composer.P
                    val localMap2 = composer.m()
                    val modifierD2 = K0.a_2.d(modifier, composer)
                    // Emit the Row layout node
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(
                        rowMeasurePolicy,
                        setMeasurePolicy,
                        composer
                    )
                    y0.d_2.U(
                        localMap2,
                        setLocalMap,
                        composer
                    )
                    if (composer.O || composer.L() != compoundKeyHash2) {
                        B2.S_2.y(
                            compoundKeyHash2,
                            composer,
                            compoundKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    y0.d_2.U(
                        modifierD2,
                        setModifier,
                        composer
                    )
                    // V0_2.a receives s0.f_2.j(), a 20f modifier from c_2.l, and a fixed color
                    // built by R0.K_2.d.
                    V0_2.a(
                        s0.f_2.j(),
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 20f),
                        R0.K_2.d(4294954086L),
                        composer,
                        3504,
                        0
                    )
                    // The gap after the mark uses c_2.p with 8f rather than the c_2.f used by the
                    // other gaps in this file.
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.p(modifier, 8f),
                        composer
                    )
                    val title = S6.l_2.Z(R.string.device_holders_issue_offline_title, composer)
                    val typographyLocal = O3_2.a
                    // The title style is built from field i of the typography with x1.k.V, where
                    // the other titles in this file use x1.k.W.
                    val typographyB = text.layout.J_2.a(
                        (composer.k(typographyLocal) as N3_2).i,
                        0L,
                        0L,
                        x1.k.V,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777211
                    )
                    G3_2.b(title,
                        null,
                        R0.K_2.d(4294956416L),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        typographyB,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Closes the Row here, so the gap, description and g1.l call that follow
                    // belong to the Column, not the Row.
                    composer.p(true)
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.f(modifier, 4f),
                        composer
                    )
                    // The description comes from device_holders_issue_offline_desc and uses field
                    // l of the typography with another fixed R0.K_2.d color.
                    val description = S6.l_2.Z(R.string.device_holders_issue_offline_desc, composer)
                    G3_2.b(description,
                        null,
                        R0.K_2.d(4292927712L),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.k(typographyLocal) as N3_2).l,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // g1.l gets onClick, a HorizontalAlignElement built from K0.b_2.f0 as its
                    // modifier, and WalletScreens.offlineActionContent as its content.
                    g1.l(
                        onClick,
                        HorizontalAlignElement(K0.b_2.f0),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        WalletScreens.offlineActionContent,
                        composer,
                        805306368,
                        508
                    )
                    // Ends the Column; together with the earlier Row close, this matches the two
                    // nodes opened in the offline branch.
                    composer.p(true)
                }
                return unit
            }
        }
    }

}
